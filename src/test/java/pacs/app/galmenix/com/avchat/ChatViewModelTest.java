/*
 * Runs a caller-side ChatViewModel against the StubServer and the TRTC SDK, and records what comes
 * out in two places. Every OnCallListener callback becomes a short tag in Calls.log. Every IM
 * command the server relays becomes "command>receiver" in commands. The @Before signIn logs a
 * doctor in and fixes where commands starts. Each test then builds a view model with callerOn and
 * calls startRun. It feeds the view model the room events by hand (onAccept, onLoadRemoteRender,
 * onUserExit) and waits with Net.await until the log or the server shows the result.
 */
package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginModel;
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
    /**
     * A live view over the server's message list rather than a copy, so it grows as the server
     * records more while a test waits on it.
     */
    private List<String> commands;
    /**
     * One listener shared by every view model a test builds, so the last test's two calls write
     * into the same log.
     */
    private final Calls calls = new Calls();

    /**
     * Static and filled only while null, so the account is registered once and later tests reuse
     * its uuid.
     */
    private static String doctor; // the order's doctor
    private static String aide; // a doctor who has an aide

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StubServer server = Net.server();
        if (doctor == null) {
            doctor = String.valueOf(server.accounts.register("13880000202", "x", "赵医生").uuid);
            // Read from the seeded expert's record map by name; the uuid is turned into a string
            // to match the ids the view model gets.
            aide = String.valueOf(server.experts.byName("赵强").get("uuid")); // a seeded surgeon with an aid
        }
        // Signs in with a different phone from the registered doctor, so the caller and the called
        // doctor are two accounts.
        Net.login("13880000201", "王医生");
        // what the IM server passes on from now, as command>receiver
        int from = server.videos.messages.size();
        commands = new AbstractList<String>() {
            @Override public String get(int i) {
                Map<String, Object> m = server.videos.messages.get(from + i);
                return m.get("command") + ">" + m.get("toUuid");
            }
            @Override public int size() { return server.videos.messages.size() - from; }
        };
    }

    /**
     * Overwrites the cached login's TRTC signature and caches the model back, so a view model
     * built afterwards reads the new value.
     */
    private void signIn(String trtcSign) {
        HHLoginModel login = HHAccountCache.getLoginModel();
        login.tencentToken = trtcSign;
        HHAccountCache.cacheLogin(login);
    }

    /**
     * Builds a caller view model (third argument true) for order A1 addressed to the registered
     * doctor. The room id given decides how entry goes: "1234" enters, while the empty id in the
     * last test fails.
     */
    private ChatViewModel callerOn(String roomId) {
        HHConsulationModel order = new HHConsulationModel();
        order.orderid = "A1";
        order.doctorUuid = doctor;
        order.expertid = "E7";
        ChatViewModel vm = new ChatViewModel(app, order, true, roomId);
        vm.setListener(calls);
        return vm;
    }

    @Test
    public void callerEntersCallsTheDoctorAndHangsUpWhenTheLastRemoteLeaves() throws Exception {
        ChatViewModel vm = callerOn("1234");
        vm.startRun();
        // Both are awaited together because the success callback and the server relaying CALL
        // arrive independently.
        Net.await(() -> calls.log.contains("success") && commands.contains("CALL>" + doctor));

        // The room's events come in the order a real call reports them: accept, then the doctor's
        // video, then the doctor's exit.
        vm.onAccept(doctor);
        vm.onLoadRemoteRender(doctor);
        assertTrue(calls.log.contains("accept:" + doctor));
        // The doctor is the only remote member, so this exit leaves no remote. The view model
        // treats that as the other side hanging up and sends INTERRUPT to the doctor.
        vm.onUserExit(doctor, 0);
        Net.await(() -> calls.log.contains("finish:" + HangupType.OTHER_HANGUP));
        Net.await(() -> commands.contains("INTERRUPT>" + doctor));
    }

    @Test
    public void anAideLeavingBeforeTheDoctorCameGoesBackToCalling() throws Exception {
        ChatViewModel vm = callerOn("1234");
        vm.startRun();
        Net.await(() -> calls.log.contains("success"));
        // The aide's video arriving is what makes the view model fetch that member's doctor info
        // from the server.
        vm.onLoadRemoteRender(aide);
        // the aide's info (hasAid) comes from the server
        java.lang.reflect.Field infos = ChatViewModel.class.getDeclaredField("doctorModels");
        infos.setAccessible(true);
        Net.await(() -> {
            try {
                return ((java.util.Map<?, ?>) infos.get(vm)).containsKey(aide);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // No doctor has accepted and the leaving member has an aide, so the call goes back to
        // calling instead of ending.
        vm.onUserExit(aide, 0);
        Net.await(() -> calls.log.contains("finish:" + HangupType.ToCalling));
        // Ends the call that returned to calling.
        vm.doHangupClick();
    }

    @Test
    public void aFailedEntryCancelsAndNoSignStartsNoCall() throws Exception {
        // An empty room id makes entry fail. The first callback is onFail with a negative code,
        // then the call finishes as Cancel.
        ChatViewModel vm = callerOn("");
        vm.startRun();
        Net.await(() -> calls.log.contains("finish:" + HangupType.Cancel));
        assertTrue(calls.log.get(0).startsWith("fail:-"));

        // Cleared so that log entry 0 below belongs to the second view model.
        calls.log.clear();
        // With no TRTC signature cached, startRun reports onError before returning, which is why
        // entry 0 is read without waiting.
        signIn(null);
        callerOn("1234").startRun();
        assertEquals("error:腾讯签名为空，无法视频，请重新登录重试", calls.log.get(0));
    }

    /**
     * Turns each callback into a tag that tests match with contains. The list is copy-on-write so
     * the test thread can read it while callbacks append from other threads.
     */
    static class Calls implements OnCallListener {
        final List<String> log = new CopyOnWriteArrayList<>();

        @Override public void onCmd(String cmd, String userId) { log.add("cmd:" + cmd); }
        @Override public void onCallSuccess() { log.add("success"); }
        @Override public void onUserAccept(String userId) { log.add("accept:" + userId); }
        @Override public void onFail(long code) { log.add("fail:" + code); }
        @Override public void onError(String tips) { log.add("error:" + tips); }
        @Override public void memberToVideo(int index) { log.add("video:" + index); }
        /**
         * Only the index is logged; the all flag is dropped.
         */
        @Override public void memberToAudio(int index, boolean all) { log.add("audio:" + index); }
        @Override public void onFinishVideo(HangupType type, String userId) { log.add("finish:" + type); }
        @Override public void toast(String string) { log.add("toast:" + string); }
    }
}
