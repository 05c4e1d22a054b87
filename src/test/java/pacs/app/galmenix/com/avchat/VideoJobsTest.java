package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.trtc.TRTCCloud;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Calendar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.utils.HHDateUtils;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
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

    private static StubServer server;

    @Before
    public void sounds() throws Exception {
        server = Net.server();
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

    /** Taps the view whose text starts with this text (or its nearest clickable parent). */
    private static void tap(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(text)) return view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> sent(String orderId) {
        List<String> commands = new ArrayList<>();
        synchronized (server.videos.messages) {
            for (Map<String, Object> m : server.videos.messages) {
                if (orderId.equals(m.get("orderId"))) commands.add(m.get("command") + ">" + m.get("toUuid"));
            }
        }
        return commands;
    }

    private static List<String> records(String orderId) {
        List<String> lines = new ArrayList<>();
        synchronized (server.videos.records) {
            for (Map<String, String> r : server.videos.records) {
                if (orderId.equals(r.get("orderId"))) lines.add(r.get("actionType"));
            }
        }
        return lines;
    }

    /** The IM server pushes a command from the other party to this doctor. */
    private static void push(Accounts.Doctor from, Accounts.Doctor to, String json) {
        V2TIMManager.deliverCustomMessage(String.valueOf(from.uuid), String.valueOf(to.uuid),
                json.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000);
    }

    /** The expert on the video screen of an order whose time is set taps "start video". */
    private static Intent startVideo(HHMainAct main, Map<String, Object> order) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HHConsVideoDetailAct detail = openFromList(main, (String) order.get("orderid"));
        tap(detail, detail.getString(R.string.hh_detail_menu_start_video));
        Net.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrtcChatAct.class.getName(), call.getComponent().getClassName());
        return call;
    }

    private static TRTCCloud cloud() {
        return TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theExpertSetsTheTimeOfAVideoConsultation() throws Exception {
        Accounts.Doctor expert = doctor("13880000111", "周专家", 1);
        Accounts.Doctor asking = doctor("13880000112", "吴医生", 0);
        Map<String, Object> order = videoOrder(asking, expert, 0);
        HHConsVideoDetailAct detail = openFromList(Net.login("13880000111", "周专家"), (String) order.get("orderid"));
        assertNotNull(find(detail.getWindow().getDecorView(), detail.getString(R.string.hh_detail_menu_refuse)));

        tap(detail, detail.getString(R.string.hh_detail_menu_add_time));
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        date.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH));
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        time.updateTime(10, 30);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        later(300);
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        Net.await(() -> Long.valueOf(at.getTimeInMillis()).equals(order.get("provideTime")));
        Net.await(() -> detail.getString(R.string.hh_av_time_set_success).equals(ShadowToast.getTextOfLatestToast()));
        String notice = detail.getString(R.string.hh_av_set_time_notify, HHDateUtils.formatTime(at.getTimeInMillis()));
        assertNotNull(find(detail.getWindow().getDecorView(), notice));
        // the time is agreed: the expert can start the video now
        assertNotNull(find(detail.getWindow().getDecorView(), detail.getString(R.string.hh_detail_menu_start_video)));
    }

    @Test
    public void theExpertStartsTheCallAndTheDoctorJoins() throws Exception {
        Accounts.Doctor expert = doctor("13880000121", "郑专家", 1);
        Accounts.Doctor asking = doctor("13880000122", "王医生", 0);
        Map<String, Object> over = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        over.put("state", 2); // finished by the consultation's own jobs
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        String id = (String) order.get("orderid");
        HHMainAct main = Net.login("13880000121", "郑专家");

        // the server's gate refuses a finished consultation, with its message
        HHConsVideoDetailAct refused = openFromList(main, (String) over.get("orderid"));
        tap(refused, refused.getString(R.string.hh_detail_menu_start_video));
        Net.await(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "该会诊已结束，不能再发起视频"));
        assertNull(shadowOf(refused).peekNextStartedActivity());

        TrtcChatAct call = Robolectric.buildActivity(TrtcChatAct.class, startVideo(main, order)).setup().get();
        String room = (String) order.get("roomId");
        Net.await(() -> TRTCCloud.isInRoom(room) && sent(id).contains("CALL>" + asking.uuid));
        assertTrue(cloud().getAudioEffectManager().isPlaying(100001)); // ringing
        assertTrue(records(id).contains("专家进房成功"));

        // the doctor enters the room: the ringing stops, the timer and its heartbeat run, the video shows
        TRTCCloud.remoteEnterRoom(room, String.valueOf(asking.uuid));
        Net.await(() -> server.videos.hearts.getOrDefault(id, 0) > 0);
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        TextView timeText = call.findViewById(R.id.time_text);
        Net.await(() -> timeText.getText().length() > 0);
        assertTrue(call.findViewById(R.id.chating_layout).isShown());
        FrameLayout large = call.findViewById(R.id.large_size_preview_container);
        assertSame(large.getChildAt(0), cloud().remoteViewOf(String.valueOf(asking.uuid)));
        assertTrue(records(id).contains("start"));

        // hanging up tells the doctor, ends the record, and the call screen closes
        call.findViewById(R.id.hangup_btn).performClick();
        Net.await(call::isFinishing);
        assertEquals("通话已挂断", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("INTERRUPT>" + asking.uuid) && Boolean.TRUE.equals(order.get("isVideoFinish")));
        TRTCCloud.remoteExitRoom(room, String.valueOf(asking.uuid), 0);
    }

    @Test
    public void inCallControlsAndTheOtherPartysCommands() throws Exception {
        Accounts.Doctor expert = doctor("13880000131", "冯专家", 1);
        Accounts.Doctor asking = doctor("13880000132", "陈医生", 0);
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        String id = (String) order.get("orderid");
        String doctorId = String.valueOf(asking.uuid);
        Intent intent = startVideo(Net.login("13880000131", "冯专家"), order);
        String room = (String) order.get("roomId");
        String command = "{\"command\":\"%s\",\"orderId\":\"" + id + "\"}";

        // the doctor refuses
        TrtcChatAct refused = Robolectric.buildActivity(TrtcChatAct.class, intent).setup().get();
        Net.await(() -> TRTCCloud.isInRoom(room));
        push(asking, expert, String.format(command, "REJECT_wmp"));
        Net.await(refused::isFinishing);
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());

        // the expert cancels, then the doctor cancels
        TrtcChatAct cancelled = Robolectric.buildActivity(TrtcChatAct.class, intent).setup().get();
        Net.await(() -> TRTCCloud.isInRoom(room));
        cancelled.findViewById(R.id.cancel).performClick();
        Net.await(cancelled::isFinishing);
        assertEquals("通话已取消", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("CANCEL>" + doctorId));
        TrtcChatAct other = Robolectric.buildActivity(TrtcChatAct.class, intent).setup().get();
        Net.await(() -> TRTCCloud.isInRoom(room));
        push(asking, expert, String.format(command, "CANCEL"));
        Net.await(other::isFinishing);
        assertEquals("对方已取消呼叫", ShadowToast.getTextOfLatestToast());

        // connected: audio and back, a new upload, and the doctor leaving
        TrtcChatAct call = Robolectric.buildActivity(TrtcChatAct.class, intent).setup().get();
        Net.await(() -> TRTCCloud.isInRoom(room));
        TRTCCloud.remoteEnterRoom(room, doctorId);
        Net.await(() -> call.findViewById(R.id.chating_layout).isShown());
        TextView switchAudio = call.findViewById(R.id.switch_audio_btn);
        switchAudio.performClick();
        assertEquals(call.getString(R.string.hh_av_change_video), switchAudio.getText().toString());
        assertTrue(TRTCCloud.commandsIn(room).contains("SWITCH_TO_AUDIO"));
        Net.await(() -> sent(id).contains("SWITCH_TO_AUDIO_WMP>" + doctorId));
        switchAudio.performClick();
        assertEquals(call.getString(R.string.hh_av_change_voice), switchAudio.getText().toString());
        Net.await(() -> sent(id).contains("SWITCH_TO_VIDEO_WMP>" + doctorId));
        // the doctor turns the camera off and on
        TRTCCloud.remoteSendCustomCmd(room, doctorId, 1, "SWITCH_TO_AUDIO".getBytes(StandardCharsets.UTF_8));
        Net.await(() -> call.findViewById(R.id.audio_layout).isShown());
        push(asking, expert, String.format(command, "SWITCH_TO_VIDEO_WMP"));
        Net.await(() -> !call.findViewById(R.id.audio_layout).isShown());

        push(asking, expert, String.format(command, "USER_NEW_UPLOAD"));
        Net.await(() -> call.findViewById(R.id.upload_badge).isShown());

        TRTCCloud.remoteExitRoom(room, doctorId, 0);
        Net.await(call::isFinishing);
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("INTERRUPT>" + doctorId));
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
