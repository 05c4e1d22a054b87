package pacs.app.galmenix.com.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.galmenix.com.hhsdk.utils.HHStringUtils;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.HHAudioRecorder;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.media.voice.widget.HHRecordView;
import pacs.app.galmenix.com.media.voice.widget.HHVoiceView;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHNetStatus;
import pacs.app.galmenix.com.message.widget.HHMessageKeyboard;
import pacs.app.galmenix.com.server.StubServer;

/** The chat of a consultation: its messages, the input bar, voice messages recorded, sent and played. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static final String EXPERT = "E90001";

    private static Map<String, Object> ask(String doctorId, String name, Object... fields) {
        Map<String, Object> doctor = new LinkedHashMap<>();
        doctor.put("doctorid", doctorId);
        doctor.put("name", name);
        Map<String, Object> ask = new LinkedHashMap<>();
        ask.put("status", 2);
        ask.put("createtime", System.currentTimeMillis());
        ask.put("doctor", doctor);
        for (int i = 0; i < fields.length; i += 2) ask.put((String) fields[i], fields[i + 1]);
        return ask;
    }

    /**
     * The doctor's accepted order, with the given messages, opened from the consultations tab.
     * The order and its messages are placed straight into the order store: other areas' jobs
     * (create, accept, reply) write them.
     */
    static HHConsultationDetailAct openOrder(String phone, List<Map<String, Object>> asks) throws Exception {
        devicePlayer();
        StubServer server = Net.server();
        String me = (String) server.accounts.register(phone, HHStringUtils.getSHA1(Net.PASSWORD), "吴医生").info.get("doctorid");
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("doctorid", me);
        order.put("expertid", EXPERT);
        order.put("state", 1);
        order.put("ispay", 1);
        order.put("provideType", "normal");
        order.put("orderType", "normal");
        order.put("doctorname", "吴医生");
        order.put("serviceExpertName", "郑专家");
        order.put("orderMessage", new LinkedHashMap<>(Map.of("msg", "专家已接收")));
        order.put("orderService", new LinkedHashMap<>(Map.of("provideType", "normal", "expertList", List.of(Map.of("doctorid", EXPERT, "name", "郑专家")))));
        order.put("patient", new LinkedHashMap<>(Map.of("name", "孙患者", "caseImageList", new ArrayList<>())));
        order.put("orderComponent", new LinkedHashMap<>(Map.of("componentBaseList", new ArrayList<>())));
        order.put("doctor", new LinkedHashMap<>(Map.of("doctorid", me, "name", "吴医生")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : asks) {
            if ("me".equals(((Map<?, ?>) a.get("doctor")).get("doctorid"))) ((Map<String, Object>) a.get("doctor")).put("doctorid", me);
            list.add(a);
        }
        order.put("orderaskList", list);
        String id = (String) server.orders.add(order).get("orderid");

        HHMainAct main = Net.login(phone, "吴医生");
        HHConsultationFragment tab = (HHConsultationFragment) main.tabs[0];
        Net.await(() -> tab.orders != null && tab.adapter != null);
        int row = -1;
        for (int i = 0; i < tab.orders.size(); i++) {
            if (tab.orders.get(i).data != null && id.equals(tab.orders.get(i).data.orderId)) row = i;
        }
        laidOut(tab.recyclerView).findViewHolderForAdapterPosition(row).itemView.performClick();
        HHConsultationDetailAct detail = Robolectric.buildActivity(HHConsultationDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> detail.adapter != null);
        laidOut(detail.recyclerView);
        return detail;
    }

    static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        return recycler;
    }

    @Test
    public void messagesShowAsTheirRowTypes() throws Exception {
        List<Map<String, Object>> asks = List.of(
                ask(EXPERT, "郑专家", "comments", "请补充近期影像"),
                ask(EXPERT, "郑专家", "contentSound", Net.server().patients.voice(2)),
                ask(EXPERT, "郑专家", "caseImageList", List.of(Map.of("smallImage", "ct.jpg", "imageurl", "ct.jpg"))),
                ask(EXPERT, "郑专家", "comments", "见报告", "contentType", "file", "commentsExtends", "{\"name\":\"报告.pdf\",\"size\":2.5}"),
                ask(EXPERT, "郑专家", "status", 206, "comments", "专家已接收会诊"),
                ask(EXPERT, "郑专家", "contentType", "pay", "comments", "请支付会诊费"),
                ask(EXPERT, "郑专家", "contentType", "videotime", "comments", "视频会诊时间：明天10:00"),
                ask("me", "吴医生", "comments", "好的，已上传"));
        HHConsultationDetailAct detail = openOrder("13860000101", asks);
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        // header, text, voice, picture, file, notice, pay, video time, my text, footer
        int[] types = {20, 1, 3, 5, 18, 7, 17, 13, 6, 21};
        for (int i = 0; i < types.length; i++) assertEquals(types[i], adapter.getItem(i).getItemType());
        assertEquals("请补充近期影像", ((TextView) row(detail, 1).findViewById(R.id.message_text)).getText().toString());
        assertEquals("报告.pdf", ((TextView) row(detail, 4).findViewById(R.id.name_text)).getText().toString());
        assertTrue(((TextView) row(detail, 5).findViewById(R.id.notice_text)).getText().toString().contains("专家已接收会诊"));
    }

    /** The "AMR" the device's microphone would have written: silence frames of 20 ms. */
    static byte[] amr(int seconds) {
        byte[] bytes = new byte[6 + seconds * 50 * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, bytes, 0, 6);
        for (int i = 6; i < bytes.length; i += 32) bytes[i] = 0x3C;
        return bytes;
    }

    /** Audio files the shadow player knows; other sources (the app's cue sounds) last half a second. */
    static final List<String> audio = new ArrayList<>();

    /** The shadow player stands in for the device's: an AMR file's length is its frames' time. */
    static void devicePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (String path : audio) {
                if (source.equals(DataSource.toDataSource(path))) return new ShadowMediaPlayer.MediaInfo((int) ((new File(path).length() - 6) / 32 * 20), 0);
            }
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void inputBarSendsTextOpensTheVoicePanelAndCallsTheScreenBack() throws Exception {
        HHConsultationDetailAct detail = openOrder("13860000102", List.of(ask(EXPERT, "郑专家", "comments", "请补充近期影像")));
        HHMessageKeyboard bar = detail.findViewById(R.id.keyboard_bar);
        assertEquals(View.VISIBLE, ((View) bar.findViewById(R.id.ly_kvml).getParent()).getVisibility());
        bar.getEtChat().setText("影像已上传");
        bar.getBtnSend().performClick();
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        int mine = adapter.getItemCount() - 1;
        assertEquals(6, adapter.getItem(mine).getItemType());
        assertEquals("", bar.getEtChat().getText().toString());
        // shown at once with its spinner, then as sent
        View progress = row(detail, mine).findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        Net.await(() -> !adapter.getItem(mine).getModel().isSending());
        assertEquals(View.GONE, row(detail, mine).findViewById(R.id.progress).getVisibility());
        List<?> asks = (List<?>) Net.server().orders.get(adapter.getItem(mine).getModel().titleTip).get("orderaskList");
        assertEquals("影像已上传", ((Map<?, ?>) asks.get(asks.size() - 1)).get("comments"));

        // the voice panel
        bar.findViewById(R.id.btn_voice_or_text).performClick();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.record_button).isShown() ? View.VISIBLE : View.GONE);
        // the media grid: its photo item calls the screen, which opens the picker
        bar.findViewById(R.id.btn_multimedia).performClick();
        RecyclerView grid = laidOut(bar.funcView.binding.recyclerView);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        while (started != null && !Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) started = shadowOf(detail).getNextStartedActivityForResult();
        assertTrue(started != null);
    }

    @Test
    public void voiceIsRecordedPreviewedCancelledAndSent() throws Exception {
        HHConsultationDetailAct detail = openOrder("13860000103", List.of(ask(EXPERT, "郑专家", "comments", "请描述症状")));
        HHMessageKeyboard bar = detail.findViewById(R.id.keyboard_bar);
        bar.findViewById(R.id.btn_voice_or_text).performClick();
        View record = bar.findViewById(R.id.record_button);
        // the microphone is asked for first
        record.performClick();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // a recording that is cancelled is deleted
        File cancelled = recordSeconds(detail, bar, 1);
        bar.recordWindow.recordView.findViewById(R.id.cancel).performClick();
        assertFalse(cancelled.exists());
        assertFalse(bar.recordWindow.isShowing());

        File voice = recordSeconds(detail, bar, 2);
        HHRecordView panel = bar.recordWindow.recordView;
        panel.findViewById(R.id.stop_or_play).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.control).getVisibility());
        // preview
        panel.findViewById(R.id.stop_or_play).performClick();
        assertTrue(HHAudioPlayer.getInstance(detail).playing(voice.getPath()));
        // the expert has just finished the order (the reply job writes that): the send fails
        Map<String, Object> order = Net.server().orders.get(detail.viewModel.getOrderId());
        order.put("state", 2);
        panel.findViewById(R.id.send).performClick();
        assertFalse(bar.recordWindow.isShowing());
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        int mine = adapter.getItemCount() - 1;
        assertEquals(4, adapter.getItem(mine).getItemType());
        Net.await(() -> adapter.getItem(mine).getModel().netStatus.error());
        View badge = row(detail, mine).findViewById(R.id.alert_icon);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // the order takes asks again (isask, written by the reply job): the retry sends it
        order.put("isask", 1);
        badge.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> adapter.getItem(mine).getModel().netStatus == HHNetStatus.success);
        assertEquals(View.GONE, row(detail, mine).findViewById(R.id.alert_icon).getVisibility());
        List<?> asks = (List<?>) order.get("orderaskList");
        String url = (String) ((Map<?, ?>) asks.get(asks.size() - 1)).get("contentSound");
        assertTrue(Arrays.equals(Files.readAllBytes(voice.toPath()), Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1))));
    }

    /** Opens the record window from the voice panel; the device's microphone writes the seconds. */
    static File recordSeconds(HHConsultationDetailAct detail, HHMessageKeyboard bar, int seconds) throws Exception {
        bar.findViewById(R.id.record_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(bar.recordWindow.isShowing());
        File file = new File(HHAudioRecorder.createRecorder(detail).getVoicePath());
        assertTrue(file.getName().endsWith(".amr"));
        Files.write(file.toPath(), amr(seconds));
        audio.add(file.getPath());
        return file;
    }

    @Test
    public void voiceRowDownloadsOnceShowsItsLengthAndPlays() throws Exception {
        String url = Net.server().patients.voice(3);
        audio.add(HHVoiceCache.createPath(url, org.robolectric.RuntimeEnvironment.getApplication()));
        HHConsultationDetailAct detail = openOrder("13890000104", List.of(ask(EXPERT, "郑专家", "contentSound", url)));
        HHVoiceView voice = row(detail, 1).findViewById(R.id.message_voice);
        // the downloader hands its answers to the main thread on a 10 ms tick: the clock moves on
        for (int i = 0; i < 500 && voice.durationText.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        Net.await(() -> "3.0″".equals(voice.durationText.getText().toString()));
        File cached = new File(HHVoiceCache.createPath(url, detail));
        assertTrue(Arrays.equals(Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1)), Files.readAllBytes(cached.toPath())));
        // the tap plays the cached file (no second download), the next tap stops it
        voice.findViewById(R.id.voice_layout).performClick();
        assertTrue(HHAudioPlayer.getInstance(detail).playing(cached.getPath()));
        assertEquals(View.GONE, voice.loadingBar.getVisibility());
        voice.findViewById(R.id.voice_layout).performClick();
        assertFalse(HHAudioPlayer.getInstance(detail).playing(cached.getPath()));
    }

    static View row(HHConsultationDetailAct detail, int position) {
        return laidOut(detail.recyclerView).findViewHolderForAdapterPosition(position).itemView;
    }
}
