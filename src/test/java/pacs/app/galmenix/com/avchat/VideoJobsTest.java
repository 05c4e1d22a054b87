/*
 * Runs video consultations end to end through the real screens under Robolectric. Accounts and
 * orders are made on the StubServer through AppOrder. Screens are opened with open so that close
 * can tear them all down after each test. The other party's side is played by the test itself, by
 * pushing IM messages with push or by driving the TRTC room's static helpers to enter, leave or
 * send commands. Results are read from views, toasts and the server's lists: sent gives an order's
 * IM commands as command>receiver, and records gives its action types. setUp resets the IM
 * receivers' singletons and makes every media load report one second, so each test starts from the
 * same state.
 */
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

import pacs.app.galmenix.com.AppOrder;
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
 * Video consultations from the start: a seeded expert and the asking doctor on the stand-in, a
 * video order the doctor sends the expert the app's way, the consultations tab, the order's video
 * screen and the call on the TRTC and IM stand-ins, whose other party is this test.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Reassigned in setUp for each test; static so the static helpers can reach it.
     */
    private static StubServer server;

    /** The screens a test opened: closed after it, so none of them hears a later test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * setup drives the activity through create, start and resume. The controller is kept so close
     * can bring it back down.
     */
    private static <T extends android.app.Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    @After
    public void close() {
        // Pause, stop, destroy: the reverse of setup. The list is cleared so it does not grow
        // across tests.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    @Before
    public void setUp() throws Exception {
        server = Net.server();
        // each test runs its own application, as a new process would: the IM receivers that keep
        // the application start over with it
        for (Class<?> c : new Class<?>[]{NewMessage.class, TRTCInComing.class}) {
            // Each class keeps its singleton in a private static field named instance. Nulling it
            // by reflection stops one test's receiver from carrying into the next.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // the host has no media decoder: every sound the screens load is one second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Seeded experts who offer video: 王建国, and 赵强, who works with an aid. */
    private static final String WANG = "13840009001", ZHAO = "13840009006";

    /** A doctor's account: a seeded one, or one made as Net.login makes it. */
    private static Accounts.Doctor doctor(String phone, String name) throws Exception {
        // A seeded account is returned as found. Otherwise one is registered with the SHA-1 of
        // Net.PASSWORD, so Net.login can sign in with it afterwards.
        Accounts.Doctor d = server.accounts.doctor(phone);
        return d != null ? d : server.accounts.register(phone, HHStringUtils.getSHA1(Net.PASSWORD), name);
    }

    /** The asking doctor's video order (patient 张三) to the seeded expert, made and paid the app's way, its time set. */
    private static Map<String, Object> videoOrder(Accounts.Doctor asking, Accounts.Doctor expert) throws Exception {
        // The order goes through timed before being returned, so it already has a provide time
        // when any screen loads it.
        return timed(expert, AppOrder.send(asking.phone, (String) expert.info.get("doctorid"), "video", "张三", true));
    }

    /** The expert sets the video an hour ahead, by the route the order screen's time picker calls. */
    private static Map<String, Object> timed(Accounts.Doctor expert, Map<String, Object> order) throws Exception {
        // provideTime here is in seconds: the current time in ms divided by 1000, plus 3600.
        AppOrder.call(AppOrder.login(expert.phone), "/api/updateProvideTime", "orderId", order.get("orderid"),
                "provideTime", System.currentTimeMillis() / 1000 + 3600);
        return order;
    }

    /** Consultations tab → the order's row → the video detail screen it opens. */
    /** The consultations tab, refreshed until it lists the order. */
    private static HHConsultationFragment listing(HHMainAct main, String orderId) throws Exception {
        // The tab fragment is found by its tag. onRefresh reloads the list, and the await polls
        // until orders is loaded and holds this order's row.
        HHConsultationFragment list = (HHConsultationFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        list.onRefresh();
        Net.await(() -> list.orders != null && index(list, orderId) >= 0);
        return list;
    }

    /**
     * Clicks the order's row, takes the intent the main screen started, checks that it targets the
     * video detail screen and opens it. It returns only once the detail's viewModel is set, so
     * callers can use it right away.
     */
    private static HHConsVideoDetailAct openFromList(HHMainAct main, String orderId) throws Exception {
        HHConsultationFragment list = listing(main, orderId);
        list.onItemClick(index(list, orderId));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HHConsVideoDetailAct.class.getName(), intent.getComponent().getClassName());
        HHConsVideoDetailAct detail = open(HHConsVideoDetailAct.class, intent);
        Net.await(() -> detail.viewModel != null);
        return detail;
    }

    private static int index(HHConsultationFragment list, String orderId) {
        // Rows with null data are skipped. -1 means the order is not listed yet, which listing
        // keeps polling on.
        for (int i = 0; i < list.orders.size(); i++) {
            if (list.orders.get(i).data != null && orderId.equals(list.orders.get(i).data.orderId)) return i;
        }
        return -1;
    }

    /** Taps the view whose text starts with this text (or its nearest clickable parent). */
    private static void tap(android.app.Activity activity, String text) {
        // Searches the whole window from its decor view.
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("not shown: " + text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Runs the main looper so the work the click posted has happened before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Only visible text views count, and the match is by prefix. The search is depth-first and
        // the first match wins.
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

    /**
     * Moves the main looper's clock forward by the given time and runs the delayed tasks that fall
     * due in it.
     */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static List<String> sent(String orderId) {
        List<String> commands = new ArrayList<>();
        // Copied under the list's lock because the server adds to it from other threads.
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
                // Keeps only the actionType of this order's records, in the order they were
                // stored.
                if (orderId.equals(r.get("orderId"))) lines.add(r.get("actionType"));
            }
        }
        return lines;
    }

    /** The IM server pushes a command from the other party to this doctor. */
    private static void push(Accounts.Doctor from, Accounts.Doctor to, String json) {
        // The timestamp is in seconds. The callee test sends one 81 s old to show that such a call
        // is dropped.
        V2TIMManager.deliverCustomMessage(String.valueOf(from.uuid), String.valueOf(to.uuid),
                json.getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000);
    }

    /** The expert on the video screen of an order whose time is set taps "start video". */
    private static Intent startVideo(HHMainAct main, Map<String, Object> order) throws Exception {
        // Camera and microphone are granted before the tap, so the checks on the way to the call
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HHConsVideoDetailAct detail = openFromList(main, (String) order.get("orderid"));
        tap(detail, detail.getString(R.string.hh_detail_menu_start_video));
        // The call screen is started only after the detail's checks finish, so the test waits for
        // the intent before taking it.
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
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000112", "吴医生");
        // Sent without timed, so the order has no time yet and the detail offers refuse.
        Map<String, Object> order = AppOrder.send(asking.phone, (String) expert.info.get("doctorid"), "video", "张三", true);
        HHConsVideoDetailAct detail = openFromList(Net.login(WANG, "王建国"), (String) order.get("orderid"));
        assertNotNull(find(detail.getWindow().getDecorView(), detail.getString(R.string.hh_detail_menu_refuse)));

        // The add-time action opens a date picker, and its confirm opens a time picker, so each is
        // taken in turn as the latest dialog.
        tap(detail, detail.getString(R.string.hh_detail_menu_add_time));
        // Tomorrow at 10:30, so the chosen time lies in the future.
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
        // The expected instant is local tomorrow at 10:30:00.000 in ms, which the server must
        // store as the order's provideTime.
        at.set(Calendar.HOUR_OF_DAY, 10);
        at.set(Calendar.MINUTE, 30);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        Net.await(() -> Long.valueOf(at.getTimeInMillis()).equals(order.get("provideTime")));
        Net.await(() -> detail.getString(R.string.hh_av_time_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The notice is a string resource with the formatted time inserted.
        String notice = detail.getString(R.string.hh_av_set_time_notify, HHDateUtils.formatTime(at.getTimeInMillis()));
        assertNotNull(find(detail.getWindow().getDecorView(), notice));
        // the time is agreed: the expert can start the video now
        assertNotNull(find(detail.getWindow().getDecorView(), detail.getString(R.string.hh_detail_menu_start_video)));
    }

    @Test
    public void theExpertStartsTheCallAndTheDoctorJoins() throws Exception {
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000122", "王医生");
        // This first order is answered by the expert, which finishes it, so tapping start video on
        // it must be refused.
        Map<String, Object> over = videoOrder(asking, expert);
        AppOrder.reply(WANG, over, "考虑冠心病，建议冠脉CTA"); // the expert's answer finishes it
        Map<String, Object> order = videoOrder(asking, expert);
        String id = (String) order.get("orderid");
        HHMainAct main = Net.login(WANG, "王建国");

        // the server's gate refuses a finished consultation, with its message
        HHConsVideoDetailAct refused = openFromList(main, (String) over.get("orderid"));
        tap(refused, refused.getString(R.string.hh_detail_menu_start_video));
        Net.await(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        assertNotNull(find(latestDialog().getWindow().getDecorView(), "该会诊已结束，不能再发起视频"));
        assertNull(shadowOf(refused).peekNextStartedActivity());

        TrtcChatAct call = open(TrtcChatAct.class, startVideo(main, order));
        String room = (String) order.get("roomId");
        // Waits until the expert is in the order's room and the server has relayed CALL to the
        // asking doctor.
        Net.await(() -> TRTCCloud.isInRoom(room) && sent(id).contains("CALL>" + asking.uuid));
        assertTrue(cloud().getAudioEffectManager().isPlaying(100001)); // ringing
        assertTrue(records(id).contains("专家进房成功"));

        // the doctor enters the room: the ringing stops, the timer and its heartbeat run, the video shows
        TRTCCloud.remoteEnterRoom(room, String.valueOf(asking.uuid));
        // The server counts heartbeats per order id; one or more means the timer has started.
        Net.await(() -> server.videos.hearts.getOrDefault(id, 0) > 0);
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        TextView timeText = call.findViewById(R.id.time_text);
        // 00:02 to 00:09 means the timer has ticked at least twice within the test's short wait.
        Net.await(() -> timeText.getText().toString().matches("00:0[2-9]")); // a few ticks of a second each
        assertTrue(call.findViewById(R.id.chating_layout).isShown());
        FrameLayout large = call.findViewById(R.id.large_size_preview_container);
        // The first child of the large preview must be the very view the room made for the doctor.
        assertSame(large.getChildAt(0), cloud().remoteViewOf(String.valueOf(asking.uuid)));
        assertTrue(records(id).contains("start"));

        // hanging up tells the doctor, ends the record, and the call screen closes
        call.findViewById(R.id.hangup_btn).performClick();
        Net.await(call::isFinishing);
        assertEquals("通话已挂断", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("INTERRUPT>" + asking.uuid) && Boolean.TRUE.equals(order.get("isVideoFinish")));
        // Takes the doctor out of the room so no remote member is left behind.
        TRTCCloud.remoteExitRoom(room, String.valueOf(asking.uuid), 0);
    }

    @Test
    public void inCallControlsAndTheOtherPartysCommands() throws Exception {
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000132", "陈医生");
        Map<String, Object> order = videoOrder(asking, expert);
        String id = (String) order.get("orderid");
        String doctorId = String.valueOf(asking.uuid);
        Intent intent = startVideo(Net.login(WANG, "王建国"), order);
        String room = (String) order.get("roomId");
        // A JSON template of an IM command for this order; %s takes the command name.
        String command = "{\"command\":\"%s\",\"orderId\":\"" + id + "\"}";

        // the doctor refuses
        TrtcChatAct refused = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        // The doctor's refusal arrives as an IM push, and the screen finishes with the refusal
        // toast.
        push(asking, expert, String.format(command, "REJECT_wmp"));
        Net.await(refused::isFinishing);
        assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());

        // the expert cancels, then the doctor cancels
        TrtcChatAct cancelled = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        // The expert's own cancel closes the screen and sends CANCEL to the doctor.
        cancelled.findViewById(R.id.cancel).performClick();
        Net.await(cancelled::isFinishing);
        assertEquals("通话已取消", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("CANCEL>" + doctorId));
        TrtcChatAct other = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        // A CANCEL pushed by the doctor closes the screen with a different toast from the expert's
        // own cancel.
        push(asking, expert, String.format(command, "CANCEL"));
        Net.await(other::isFinishing);
        assertEquals("对方已取消呼叫", ShadowToast.getTextOfLatestToast());

        // connected: audio and back, a new upload, and the doctor leaving
        TrtcChatAct call = open(TrtcChatAct.class, intent);
        Net.await(() -> TRTCCloud.isInRoom(room));
        // Once the doctor enters, the screen switches to the in-call layout.
        TRTCCloud.remoteEnterRoom(room, doctorId);
        Net.await(() -> call.findViewById(R.id.chating_layout).isShown());
        TextView switchAudio = call.findViewById(R.id.switch_audio_btn);
        // Going to audio relabels the button and sends two signals: a custom command in the room
        // and SWITCH_TO_AUDIO_WMP over IM to the doctor. The second tap reverses both.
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

        // A new-upload push shows the upload badge.
        push(asking, expert, String.format(command, "USER_NEW_UPLOAD"));
        Net.await(() -> call.findViewById(R.id.upload_badge).isShown());

        // The doctor leaving with reason 0 ends the call as the other side's hangup, which also
        // sends INTERRUPT to the doctor.
        TRTCCloud.remoteExitRoom(room, doctorId, 0);
        Net.await(call::isFinishing);
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        Net.await(() -> sent(id).contains("INTERRUPT>" + doctorId));
    }

    /**
     * Builds the body of an expert's command: the command, the order, the expert's doctorid,
     * source "expert" and the expert's uuid as a number.
     */
    private static String call(Accounts.Doctor from, String orderId, String command) {
        return "{\"command\":\"" + command + "\",\"orderId\":\"" + orderId + "\",\"doctorId\":\""
                + from.info.get("doctorid") + "\",\"source\":\"expert\",\"uuid\":" + from.uuid + "}";
    }

    @Test
    public void theDoctorIsCalledAcceptsAndRefuses() throws Exception {
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000141", "卫医生");
        Map<String, Object> order = videoOrder(asking, expert);
        String id = (String) order.get("orderid");
        // From here the test runs as the asking doctor, the one being called.
        Net.login("13880000141", "卫医生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // a call older than 80 s is dropped
        V2TIMManager.deliverCustomMessage(String.valueOf(expert.uuid), String.valueOf(asking.uuid),
                call(expert, id, "CALL").getBytes(StandardCharsets.UTF_8), System.currentTimeMillis() / 1000 - 81);
        // 81 s old, one past the limit. After the looper runs and an immediate await, no screen
        // has been started.
        later(1000);
        Net.await(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // the expert calls from the room: the ringing screen names the expert; accepting joins the room
        push(expert, asking, call(expert, id, "CALL"));
        later(250);
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String room = (String) order.get("roomId");
        // The expert is put in the room before the screen opens, so accepting finds him there.
        TRTCCloud.remoteEnterRoom(room, String.valueOf(expert.uuid));
        TrtcChatAct wait = open(TrtcChatAct.class, ringing);
        TextView name = wait.findViewById(R.id.hh_call_doctor_name);
        Net.await(() -> name.getText().toString().equals(wait.getString(R.string.hh_av_accept_show_for_wait, expert.info.get("name"))));
        assertTrue(cloud().getAudioEffectManager().isPlaying(100001));
        // Accepting joins the room, shows the in-call layout, stops the ringing and records the
        // accept.
        wait.findViewById(R.id.accept).performClick();
        Net.await(() -> TRTCCloud.isInRoom(room) && wait.findViewById(R.id.chating_layout).isShown());
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        assertTrue(records(id).contains("点击接听"));
        // the callee switches the camera
        boolean front = cloud().getDeviceManager().isFrontCamera();
        wait.findViewById(R.id.switch_camera_btn).performClick();
        assertEquals(!front, cloud().getDeviceManager().isFrontCamera());
        // the expert, who has no aid, hangs up and leaves: the doctor's call ends
        TRTCCloud.remoteExitRoom(room, String.valueOf(expert.uuid), 0);
        Net.await(wait::isFinishing);
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        // The callee's side also sends INTERRUPT to the expert.
        Net.await(() -> sent(id).contains("INTERRUPT>" + expert.uuid));

        // the next call is refused
        push(expert, asking, call(expert, id, "CALL"));
        later(250);
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TrtcChatAct refused = open(TrtcChatAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        refused.findViewById(R.id.refuse).performClick();
        assertTrue(refused.isFinishing());
        Net.await(() -> sent(id).contains("REJECT_wmp>" + expert.uuid));
    }

    @Test
    public void anExpertWithAnAidLeavingKeepsTheCallingScreenNamingTheExpert() throws Exception {
        Accounts.Doctor expert = doctor(ZHAO, "赵强");
        Accounts.Doctor asking = doctor("13880000181", "秦医生");
        Map<String, Object> order = videoOrder(asking, expert);
        Net.login("13880000181", "秦医生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The same CALL push and accept as before, this time from the expert who works with an
        // aid.
        push(expert, asking, call(expert, (String) order.get("orderid"), "CALL"));
        later(250);
        Net.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String room = (String) order.get("roomId");
        TRTCCloud.remoteEnterRoom(room, String.valueOf(expert.uuid));
        TrtcChatAct call = open(TrtcChatAct.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        call.findViewById(R.id.accept).performClick();
        Net.await(() -> TRTCCloud.isInRoom(room) && call.findViewById(R.id.chating_layout).isShown());

        // his aid may call again: the doctor's screen goes back to calling, its header naming him
        TRTCCloud.remoteExitRoom(room, String.valueOf(expert.uuid), 0);
        View header = call.findViewById(R.id.header_info);
        Net.await(header::isShown);
        // The screen stays open, because this expert's exit returns it to calling instead of
        // hanging up.
        assertFalse(call.isFinishing());
        assertEquals("赵强", ((TextView) header.findViewById(R.id.name)).getText().toString());
        // Cancelling ends the waiting call.
        call.findViewById(R.id.cancel).performClick();
        Net.await(call::isFinishing);
    }

    @Test
    public void theDoctorInvitesTheFamilyToTheVideo() throws Exception {
        // the seeded family doctor's order, which the patient made in the patient's own app
        Map<String, Object> order = timed(doctor(WANG, "王建国"), server.orders.where("orderType", "FAMILY_DOCTOR").get(0));
        String id = (String) order.get("orderid");
        // its row on the expert's list names the family doctor, with its state
        HHConsultationFragment his = listing(Net.login(WANG, "王建国"), id);
        // The title joins the family doctor's name and hospital with three spaces.
        assertEquals("蒋医生   广州中山医院", his.orders.get(index(his, id)).data.title);
        assertEquals("已确认", his.orders.get(index(his, id)).data.statusTips);
        // Signs in as the family doctor, whose own list titles the same order with the expert's
        // name.
        HHMainAct main = Net.login("13860000902", "蒋医生");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HHConsVideoDetailAct detail = openFromList(main, id);
        HHConsultationFragment mine = (HHConsultationFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        assertTrue(mine.orders.get(index(mine, id)).data.title.startsWith("王建国")); // the expert it is sent to

        Menu menu = shadowOf(detail).getOptionsMenu();
        assertNotNull(menu.findItem(R.id.invite_user_chat));
        // The menu item is selected directly. It starts the call screen, sends CALL to the
        // patient's uuid and records the invitation.
        detail.onOptionsItemSelected(menu.findItem(R.id.invite_user_chat));
        Net.await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Net.await(() -> sent(id).contains("CALL>" + order.get("patientUuid")) && records(id).contains("医助发起邀请"));

        // the doctor joins without ringing; the family order's test button is there
        TrtcChatAct call = open(TrtcChatAct.class, shadowOf(detail).getNextStartedActivity());
        String room = (String) order.get("roomId");
        Net.await(() -> TRTCCloud.isInRoom(room));
        assertFalse(cloud().getAudioEffectManager().isPlaying(100001));
        assertTrue(call.findViewById(R.id.hh_send_test).isShown());
        // The test button makes the server record that the test was completed.
        call.findViewById(R.id.hh_send_test).performClick();
        Net.await(() -> records(id).contains("医助测试完成"));
        call.findViewById(R.id.cancel).performClick();
        Net.await(call::isFinishing);
    }

    @Test
    public void aDoctorReplyPushRefreshesTheOpenOrder() throws Exception {
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000162", "韩医生");
        Map<String, Object> order = videoOrder(asking, expert);
        String id = (String) order.get("orderid");
        HHConsVideoDetailAct detail = openFromList(Net.login("13880000162", "韩医生"), id);

        // the expert replies (the detail's reply, on the stand-in), and IM tells this doctor
        AppOrder.reply(WANG, order, "请加做增强CT");
        // The reply is not on screen before the push, so its appearance below comes from the push.
        assertNull(find(detail.getWindow().getDecorView(), "请加做增强CT"));
        // A doctorReply push for this order makes the open detail reload its messages.
        push(expert, asking, "{\"command\":\"doctorReply\",\"orderId\":\"" + id + "\"}");
        int[] row = {-1};
        // Polls the adapter's items for the reply row and keeps its position.
        Net.await(() -> {
            List<HHMessageMultiEntity> items = ((HHMessageAdapter) detail.adapter).getItems();
            for (int i = 0; i < items.size(); i++) if (items.get(i).model != null && "请加做增强CT".equals(items.get(i).model.content)) row[0] = i;
            return row[0] >= 0;
        });
        detail.recyclerView.scrollToPosition(row[0]); // above the evaluation row the answer brings
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(detail.getWindow().getDecorView(), "请加做增强CT"));
    }

    /**
     * One case file entry in the form's shape: url and description, kept in insertion order.
     */
    private static Map<String, Object> file(String url, String desc) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("imageurl", url);
        f.put("imagedesc", desc);
        return f;
    }

    /** Taps the first file of the drawer's group at this position; gives the screen it opens. */
    private static String tapGroup(TrtcChatAct call, RecyclerView drawer, int position) {
        drawer.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // A group's row holds a nested RecyclerView of files as its first child; the first file in
        // it is clicked.
        RecyclerView files = (RecyclerView) ((ViewGroup) drawer.findViewHolderForAdapterPosition(position).itemView).getChildAt(0);
        files.getChildAt(0).performClick();
        // getNextStartedActivity consumes the intent, so each tap reads its own screen.
        return shadowOf(call).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theCaseDrawerShowsTheOrdersFilesAndOpensThem() throws Exception {
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000172", "朱医生");
        // the hospital's patient P1001 (seeded with an earlier order of two pictures), a DICOM study
        // picked on the form, and the form's photo row with a report and its PDF (the form saved again)
        Map<String, Object> order = AppOrder.send(asking.phone, (String) expert.info.get("doctorid"), "video",
                new LinkedHashMap<>(Map.of("patientCode", "P1001", "patientdirs", "钱多多的影像")), true);
        // Signs in as the asking doctor for direct route calls.
        String session = AppOrder.login(asking.phone);
        // Fetches the order's form, adds a report image and its PDF to the first component's case
        // images, and saves it back.
        Map<String, Object> form = AppOrder.call(session, "/disease/template/getTemplateComponents", "orderId", order.get("orderid"));
        ((List<Map<String, Object>>) ((Map<String, Object>) form.get("orderComponent")).get("componentBaseList")).get(0).put("contentCaseImageList",
                List.of(file(server.url() + "/files/report.jpg", "报告"), file(server.url() + "/files/report.pdf", "报告全文")));
        AppOrder.call(session, "/ordercreate/update_order", "body", form);
        String room;
        TrtcChatAct call = open(TrtcChatAct.class, startVideo(Net.login(WANG, "王建国"), timed(expert, order)));
        room = (String) order.get("roomId");
        Net.await(() -> TRTCCloud.isInRoom(room));
        TRTCCloud.remoteEnterRoom(room, String.valueOf(asking.uuid));
        Net.await(() -> call.findViewById(R.id.chating_layout).isShown());

        // The info button opens the drawer of case files. The await waits until the recent images
        // heading is shown.
        call.findViewById(R.id.info_btn).performClick();
        RecyclerView drawer = call.findViewById(R.id.bottom_recycler);
        Net.await(() -> find(drawer, call.getString(R.string.hh_bottom_drawer_images_now)) != null);
        // the recent images: the pictures of the patient's other orders
        assertEquals(2, ((RecyclerView) ((ViewGroup) drawer.findViewHolderForAdapterPosition(1).itemView).getChildAt(0)).getAdapter().getItemCount());
        assertNotNull(find(drawer, "检查资料"));
        // Groups at positions 1, 5, 7 and 9 each open a different screen, which is checked by its
        // class name.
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
        Accounts.Doctor expert = doctor(WANG, "王建国");
        Accounts.Doctor asking = doctor("13880000102", "孙医生");
        HHMainAct main = Net.login(WANG, "王建国");
        V2TIMManager im = V2TIMManager.getInstance();
        // After login the IM user is the expert's uuid.
        assertEquals(String.valueOf(expert.uuid), im.getLoginUser());

        // the IM connection is lost; the video screen logs in again
        im.logout(null);
        Map<String, Object> order = videoOrder(asking, expert);
        // Opening the order's video screen signs IM back in.
        openFromList(main, (String) order.get("orderid"));
        Net.await(() -> String.valueOf(expert.uuid).equals(im.getLoginUser()));

        // logging out on the me tab logs out of IM too
        main.showTab(4);
        shadowOf(Looper.getMainLooper()).idle();
        ((HHUserFragment) main.getSupportFragmentManager().findFragmentByTag("tab4")).showLogoutDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the logout dialog signs out of the app and out of IM.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(im.getLoginUser());
    }
}
