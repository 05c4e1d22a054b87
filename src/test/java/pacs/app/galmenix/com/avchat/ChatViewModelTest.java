package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.collect.ImmutableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginModel;
import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.avchat.trtc.HangupType;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.ChatViewModel;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.OnCallListener;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.server.StubServer;

/**
 * The call's states in ChatViewModel, on the TRTC stand-in: entering calls the doctor, the last
 * remote member leaving hangs up (or goes back to calling when an aide left before the doctor
 * came), a failed entry cancels, and no TRTC sign starts no call.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatViewModelTest {
    private Application app;
    private final List<String> commands = new CopyOnWriteArrayList<>();
    private final Calls calls = new Calls();

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer server = Net.server();
        server.route("/api/im/sendTRTCMsg", r -> {
            commands.add(r.body.getAsJsonObject().get("command").getAsString() + ">" + r.get("toUuid"));
            return null;
        });
        server.route("/expert/famDoctorDetail", r -> ImmutableMap.of("hasAid", "701".equals(r.get("doctorUuid"))));
        signIn("sig-501");
        HHDoctorInfo me = new HHDoctorInfo();
        me.doctorid = "D1";
        me.name = "王医生";
        HHAccount.getInstance(app).doctorInfo = me;
    }

    private void signIn(String trtcSign) {
        HHLoginModel login = new HHLoginModel();
        login.uuid = 501;
        login.tencentToken = trtcSign;
        HHSharedPreferences.check(app);
        HHAccountCache.cacheLogin(login);
    }

    private ChatViewModel callerOn(String roomId) {
        HHConsulationModel order = new HHConsulationModel();
        order.orderid = "A1";
        order.doctorUuid = "601";
        order.expertid = "E7";
        ChatViewModel vm = new ChatViewModel(app, order, true, roomId);
        vm.setListener(calls);
        return vm;
    }

    @Test
    public void callerEntersCallsTheDoctorAndHangsUpWhenTheLastRemoteLeaves() throws Exception {
        ChatViewModel vm = callerOn("1234");
        vm.startRun();
        Net.await(() -> calls.log.contains("success") && commands.contains("CALL>601"));

        vm.onAccept("601");
        vm.onLoadRemoteRender("601");
        assertTrue(calls.log.contains("accept:601"));
        vm.onUserExit("601", 0);
        Net.await(() -> calls.log.contains("finish:" + HangupType.OTHER_HANGUP));
        Net.await(() -> commands.contains("INTERRUPT>601"));
    }

    @Test
    public void anAideLeavingBeforeTheDoctorCameGoesBackToCalling() throws Exception {
        ChatViewModel vm = callerOn("1234");
        vm.startRun();
        Net.await(() -> calls.log.contains("success"));
        vm.onLoadRemoteRender("701");
        // the aide's info (hasAid) comes from the server
        java.lang.reflect.Field infos = ChatViewModel.class.getDeclaredField("doctorModels");
        infos.setAccessible(true);
        Net.await(() -> {
            try {
                return ((java.util.Map<?, ?>) infos.get(vm)).containsKey("701");
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        vm.onUserExit("701", 0);
        Net.await(() -> calls.log.contains("finish:" + HangupType.ToCalling));
        vm.doHangupClick();
    }

    @Test
    public void aFailedEntryCancelsAndNoSignStartsNoCall() throws Exception {
        ChatViewModel vm = callerOn("");
        vm.startRun();
        Net.await(() -> calls.log.contains("finish:" + HangupType.Cancel));
        assertTrue(calls.log.get(0).startsWith("fail:-"));

        calls.log.clear();
        signIn(null);
        callerOn("1234").startRun();
        assertEquals("error:腾讯签名为空，无法视频，请重新登录重试", calls.log.get(0));
    }

    static class Calls implements OnCallListener {
        final List<String> log = new CopyOnWriteArrayList<>();

        @Override public void onCmd(String cmd, String userId) { log.add("cmd:" + cmd); }
        @Override public void onCallSuccess() { log.add("success"); }
        @Override public void onUserAccept(String userId) { log.add("accept:" + userId); }
        @Override public void onFail(long code) { log.add("fail:" + code); }
        @Override public void onError(String tips) { log.add("error:" + tips); }
        @Override public void memberToVideo(int index) { log.add("video:" + index); }
        @Override public void memberToAudio(int index, boolean all) { log.add("audio:" + index); }
        @Override public void onFinishVideo(HangupType type, String userId) { log.add("finish:" + type); }
        @Override public void toast(String string) { log.add("toast:" + string); }
    }
}
