package pacs.app.galmenix.com.avchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.trtc.TRTCCloud;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.utils.HHDateUtils;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.receiver.TRTCInComing;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
import pacs.app.galmenix.com.avchat.trtc.tim.NewMessage;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.consultation.meter.HHMeterBrowserAct;
import pacs.app.galmenix.com.consultation.video.HHConsVideoDetailAct;
import pacs.app.galmenix.com.dicom.HHDicomHomeAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.image.HHImageBrowser;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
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

    /** The screens a test opened: closed after it, so none of them hears a later test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    @Before
    public void setUp() throws Exception {
        server = Net.server();
        // each test runs its own application, as a new process would: the IM receivers that keep
        // the application start over with it
        for (Class<?> c : new Class<?>[]{NewMessage.class, TRTCInComing.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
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
        order.put("orderaskList", new ArrayList<>(List.of()));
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
        HHConsVideoDetailAct detail = open(HHConsVideoDetailAct.class, intent);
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

        TrtcChatAct call = open(TrtcChatAct.class, startVideo(main, order));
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
        TrtcChatAct refused = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        push(asking, expert, String.format(command, "REJECT_wmp"));
        Net.await(refused::isFinishing);
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());

        // the expert cancels, then the doctor cancels
        TrtcChatAct cancelled = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        cancelled.findViewById(R.id.cancel).performClick();
        Net.await(cancelled::isFinishing);
        assertEquals("通话已取消", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("CANCEL>" + doctorId));
        TrtcChatAct other = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        push(asking, expert, String.format(command, "CANCEL"));
        Net.await(other::isFinishing);
        assertEquals("对方已取消呼叫", ShadowToast.getTextOfLatestToast());

        // connected: audio and back, a new upload, and the doctor leaving
        TrtcChatAct call = open(TrtcChatAct.class, intent);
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

    /** A seeded expert (an account the expert area seeds) who answers video orders. */
    private static Accounts.Doctor seededExpert(int n) {
        List<Map<String, Object>> experts = new ArrayList<>();
        for (Map<String, Object> e : server.experts.byId.values()) if (e.get("uuid") != null) experts.add(e);
        return server.accounts.byUuid(((Number) experts.get(n).get("uuid")).longValue());
    }

    private static String call(Accounts.Doctor from, String orderId, String command) {
        return "{\"command\":\"" + command + "\",\"orderId\":\"" + orderId + "\",\"doctorId\":\""
                + from.info.get("doctorid") + "\",\"source\":\"expert\",\"uuid\":" + from.uuid + "}";
    }

    @Test
    public void theDoctorIsCalledAcceptsAndRefuses() throws Exception {
        Accounts.Doctor expert = seededExpert(0);
        Accounts.Doctor asking = doctor("13880000141", "卫医生", 0);
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        String id = (String) order.get("orderid");
        Net.login("13880000141", "卫医生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // a call older than 80 s is dropped
        V2TIMManager.deliverCustomMessage(String.valueOf(expert.uuid), String.valueOf(asking.uuid),
                call(expert, id, "CALL").getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000 - 81);
        later(1000);
        Net.await(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the expert calls from the room: the ringing screen names the expert; accepting joins the room
        push(expert, asking, call(expert, id, "CALL"));
        later(250);
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String room = (String) order.get("roomId");
        TRTCCloud.remoteEnterRoom(room, String.valueOf(expert.uuid));
        TrtcChatAct wait = open(TrtcChatAct.class, ringing);
        TextView name = wait.findViewById(R.id.hh_call_doctor_name);
        Net.await(() -> name.getText().toString().equals(wait.getString(R.string.hh_av_accept_show_for_wait, expert.info.get("name"))));
        assertTrue(cloud().getAudioEffectManager().isPlaying(100001));
        wait.findViewById(R.id.accept).performClick();
        Net.await(() -> TRTCCloud.isInRoom(room) && wait.findViewById(R.id.chating_layout).isShown());
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        assertTrue(records(id).contains("点击接听"));
        // the callee switches the camera
        boolean front = cloud().getDeviceManager().isFrontCamera();
        wait.findViewById(R.id.switch_camera_btn).performClick();
        assertEquals(!front, cloud().getDeviceManager().isFrontCamera());
        wait.findViewById(R.id.hangup_btn).performClick();
        Net.await(wait::isFinishing);
        Net.await(() -> sent(id).contains("INTERRUPT>" + expert.uuid));

        // the next call is refused
        push(expert, asking, call(expert, id, "CALL"));
        later(250);
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrtcChatAct refused = open(TrtcChatAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        refused.findViewById(R.id.refuse).performClick();
        assertTrue(refused.isFinishing());
        Net.await(() -> sent(id).contains("REJECT_wmp>" + expert.uuid));
        TRTCCloud.remoteExitRoom(room, String.valueOf(expert.uuid), 0);
    }

    @Test
    public void theDoctorInvitesTheFamilyToTheVideo() throws Exception {
        Accounts.Doctor expert = seededExpert(1);
        Accounts.Doctor asking = doctor("13880000151", "蒋医生", 0);
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        String id = (String) order.get("orderid");
        order.put("orderType", "FAMILY_DOCTOR");
        order.put("patientUuid", 990000L + asking.uuid); // the patient's own app account
        HHMainAct main = Net.login("13880000151", "蒋医生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HHConsVideoDetailAct detail = openFromList(main, id);

        Menu menu = shadowOf(detail).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.invite_user_chat));
        detail.onOptionsItemSelected(menu.findItem(R.id.invite_user_chat));
        Net.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Net.await(() -> sent(id).contains("CALL>" + order.get("patientUuid")) && records(id).contains("医助发起邀请"));

        // the doctor joins without ringing; the family order's test button is there
        TrtcChatAct call = open(TrtcChatAct.class, shadowOf(detail).getNextStartedActivity());
        String room = (String) order.get("roomId");
        Net.await(() -> TRTCCloud.isInRoom(room));
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        assertTrue(call.findViewById(R.id.hh_send_test).isShown());
        call.findViewById(R.id.hh_send_test).performClick();
        Net.await(() -> records(id).contains("医助测试完成"));
        call.findViewById(R.id.cancel).performClick();
        Net.await(call::isFinishing);
    }

    @Test
    public void aDoctorReplyPushRefreshesTheOpenOrder() throws Exception {
        Accounts.Doctor expert = doctor("13880000161", "沈专家", 1);
        Accounts.Doctor asking = doctor("13880000162", "韩医生", 0);
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        String id = (String) order.get("orderid");
        HHConsVideoDetailAct detail = openFromList(Net.login("13880000162", "韩医生"), id);

        // the expert replies (the reply job writes the order's asks), and IM tells this doctor
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("role", 2);
        reply.put("status", 1);
        reply.put("contentType", "text");
        reply.put("comments", "请加做增强CT");
        reply.put("createtime", System.currentTimeMillis());
        reply.put("doctor", expert.info);
        ((List<Object>) order.get("orderaskList")).add(reply);
        assertNull(find(detail.getWindow().getDecorView(), "请加做增强CT"));
        push(expert, asking, "{\"command\":\"doctorReply\",\"orderId\":\"" + id + "\"}");
        Net.await(() -> {
            for (HHMessageMultiEntity m : ((HHMessageAdapter) detail.adapter).getItems()) {
                if (m.model != null && "请加做增强CT".equals(m.model.content)) return true;
            }
            return false;
        });
        detail.recyclerView.scrollToPosition(detail.adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(detail.getWindow().getDecorView(), "请加做增强CT"));
    }

    private static Map<String, Object> file(String url, String desc) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("imageurl", url);
        f.put("imagedesc", desc);
        return f;
    }

    private static Map<String, Object> component(String type, String name, Object... files) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("type", type);
        c.put("name", name);
        c.put("contentCaseImageList", List.of(files));
        return c;
    }

    /** Taps the first file of the drawer's group at this position; gives the screen it opens. */
    private static String tapGroup(TrtcChatAct call, RecyclerView drawer, int position) {
        drawer.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = (RecyclerView) ((ViewGroup) drawer.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        files.getChildAt(0).performClick();
        return shadowOf(call).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCaseDrawerShowsTheOrdersFilesAndOpensThem() throws Exception {
        Accounts.Doctor expert = doctor("13880000171", "杨专家", 1);
        Accounts.Doctor asking = doctor("13880000172", "朱医生", 0);
        // the patient's earlier order, with a picture, and this one with its components and DICOM
        Map<String, Object> earlier = videoOrder(asking, expert, 0);
        ((Map<String, Object>) earlier.get("patient")).put("caseImageList", List.of(file(server.url() + "/files/ct.jpg", "上次CT")));
        Map<String, Object> order = videoOrder(asking, expert, System.currentTimeMillis() + 3600_000L);
        ((Map<String, Object>) order.get("patient")).put("patientdirs", "P" + asking.uuid + "/CT");
        ((Map<String, Object>) order.get("orderComponent")).put("componentBaseList", List.of(
                component("photo", "检查报告", file(server.url() + "/files/report.jpg", "报告"), file(server.url() + "/files/report.pdf", "报告全文")),
                component("url", "量表", file(server.url() + "/meter/1", "焦虑量表"))));
        String room;
        TrtcChatAct call = open(TrtcChatAct.class, startVideo(Net.login("13880000171", "杨专家"), order));
        room = (String) order.get("roomId");
        Net.await(() -> TRTCCloud.isInRoom(room));
        TRTCCloud.remoteEnterRoom(room, String.valueOf(asking.uuid));
        Net.await(() -> call.findViewById(R.id.chating_layout).isShown());

        call.findViewById(R.id.info_btn).performClick();
        RecyclerView drawer = call.findViewById(R.id.bottom_recycler);
        Net.await(() -> find(drawer, call.getString(R.string.hh_bottom_drawer_images_now)) != null);
        assertNotNull(find(drawer, "检查报告"));
        assertEquals(HHImageBrowser.class.getName(), tapGroup(call, drawer, 1));
        assertEquals(HHPdfReader.class.getName(), tapGroup(call, drawer, 5));
        assertEquals(HHMeterBrowserAct.class.getName(), tapGroup(call, drawer, 7));
        assertEquals(HHDicomHomeAct.class.getName(), tapGroup(call, drawer, 9));

        call.findViewById(R.id.hangup_btn).performClick();
        Net.await(call::isFinishing);
        TRTCCloud.remoteExitRoom(room, String.valueOf(asking.uuid), 0);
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
