/*
 * Checks, without network calls, the parameter map the expert check controller builds for a
 * booking and the list of recent names an invite keeps. buildCheckParams takes the expert, an
 * optional order id and an optional provide type.
 */
package pacs.app.galmenix.com.expert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.expert.invite.data.HHInviteCache;
import pacs.app.galmenix.com.expert.list.dataController.HHCheckExpertDataController;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;

/** What booking an expert asks the server, and the names an invite remembers. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCheckTest {

    @Test
    public void checkAsksForAPlainConsultationUnlessATypeIsGiven() {
        HHDoctorInfo doctor = new HHDoctorInfo();
        doctor.doctorid = "D9";
        doctor.activityNumber = 2;
        HHExpertInfo info = new HHExpertInfo(doctor);
        HHCheckExpertDataController dc = new HHCheckExpertDataController(RuntimeEnvironment.getApplication());

        // With no order and no type, the map asks for "normal", copies the doctor's id and
        // activityNumber under expertId and freeMaxOrderCount, sets isAllRoomId, and leaves
        // orderId out entirely.
        Map<?, ?> plain = dc.buildCheckParams(info, null, null);
        assertEquals("D9", plain.get("expertId"));
        assertEquals("normal", plain.get("provideType"));
        assertEquals(2, plain.get("freeMaxOrderCount"));
        assertEquals(true, plain.get("isAllRoomId"));
        assertFalse(plain.containsKey("orderId"));

        // When both are given, the type replaces "normal" and the order id is added.
        Map<?, ?> change = dc.buildCheckParams(info, "O5", "video");
        assertEquals("video", change.get("provideType"));
        assertEquals("O5", change.get("orderId"));
    }

    @Test
    public void inviteCacheKeepsEachNameOnceNewestFirst() {
        HHInviteCache.InviteCacheObject cache = new HHInviteCache.InviteCacheObject();
        cache.addCache("张医生");
        cache.addCache("李医生");
        cache.addCache("张医生");
        cache.addCache("");
        // A name already present is not added again and keeps its place, which is why the first
        // name stays behind the second; the empty name is not kept either.
        assertEquals(Arrays.asList("李医生", "张医生"), cache.cacheList);
    }
}
