package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.consultation.video.HHConsVideoDetailAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.Accounts;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHUserFragment;

/**
 * Video consultations from the start: an expert and the asking doctor on the stand-in, a video
 * order between them, the consultations tab, the order's video screen and the call on the TRTC and
 * IM stand-ins, whose other party is this test.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void sounds() {
        // the host has no media decoder: every sound the screens load is one second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static Accounts.Doctor doctor(String phone, String name, int type) throws Exception {
        StubServer server = Net.server();
        Accounts.Doctor d = server.accounts.register(phone, HHStringUtils.getSHA1(Net.PASSWORD), name);
        d.info.put("doctortype", type);
        return d;
    }

    /**
     * A video order from the asking doctor to the expert. Orders are made by the consultation
     * area's create job; here it goes straight into the shared order store, with the fields
     * HHConsulationModel reads.
     */
    private static Map<String, Object> videoOrder(Accounts.Doctor asking, Accounts.Doctor expert, long provideTime) throws Exception {
        Map<String, Object> patient = new LinkedHashMap<>();
        patient.put("name", "张三");
        patient.put("patientCode", "P" + asking.uuid);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("doctorid", asking.info.get("doctorid"));
        order.put("expertid", expert.info.get("doctorid"));
        order.put("doctorUuid", String.valueOf(asking.uuid));
        order.put("doctorname", asking.info.get("name"));
        order.put("serviceExpertName", expert.info.get("name"));
        order.put("doctor", asking.info);
        order.put("state", 1);
        order.put("ispay", 1);
        order.put("orderType", "COMMON");
        order.put("provideType", "video");
        order.put("provideTime", provideTime);
        order.put("objective", "视频会诊");
        order.put("patient", patient);
        order.put("orderMessage", new LinkedHashMap<>());
        order.put("orderaskList", new ArrayList<>());
        Map<String, Object> service = new LinkedHashMap<>(expert.info);
        service.put("serviceType", "Temp");
        service.put("expertid", expert.info.get("doctorid"));
        Map<String, Object> orderService = new LinkedHashMap<>();
        orderService.put("provideType", "video");
        orderService.put("expertList", List.of(service));
        order.put("orderService", orderService);
        Map<String, Object> components = new LinkedHashMap<>();
        components.put("componentBaseList", new ArrayList<>());
        order.put("orderComponent", components);
        return Net.server().orders.add(order);
    }

    /** Consultations tab → the order's row → the video detail screen it opens. */
    private static HHConsVideoDetailAct openFromList(HHMainAct main, String orderId) throws Exception {
        HHConsultationFragment list = (HHConsultationFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        list.onRefresh();
        Net.await(() -> list.orders != null && index(list, orderId) >= 0);
        list.onItemClick(index(list, orderId));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HHConsVideoDetailAct.class.getName(), intent.getComponent().getClassName());
        HHConsVideoDetailAct detail = Robolectric.buildActivity(HHConsVideoDetailAct.class, intent).setup().get();
        Net.await(() -> detail.viewModel != null);
        return detail;
    }

    private static int index(HHConsultationFragment list, String orderId) {
        for (int i = 0; i < list.orders.size(); i++) {
            if (list.orders.get(i).data != null && orderId.equals(list.orders.get(i).data.orderId)) return i;
        }
        return -1;
    }

    @Test
    public void imAccountFollowsTheLoginAndTheVideoScreenChecksIt() throws Exception {
        Accounts.Doctor expert = doctor("13880000101", "钱专家", 1);
        Accounts.Doctor asking = doctor("13880000102", "孙医生", 0);
        HHMainAct main = Net.login("13880000101", "钱专家");
        V2TIMManager im = V2TIMManager.getInstance();
        assertEquals(String.valueOf(expert.uuid), im.getLoginUser());

        // the IM connection is lost; the video screen logs in again
        im.logout(null);
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        openFromList(main, (String) order.get("orderid"));
        Net.await(() -> String.valueOf(expert.uuid).equals(im.getLoginUser()));

        // logging out on the me tab logs out of IM too
        main.showTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((HHUserFragment) main.getSupportFragmentManager().findFragmentByTag("tab4")).showLogoutDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(im.getLoginUser());
    }
}
