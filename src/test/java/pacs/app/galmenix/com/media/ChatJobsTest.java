/*
 * Exercises the chat of a consultation through HHConsultationDetailAct. Each test uses openOrder
 * to make and pay an order to the ZHAO expert, posts its messages through the order-ask routes the
 * screens call, and opens the detail from the consultations tab. It then checks the rows, the
 * input bar, and voice recording, sending and playing. The static audio list and devicePlayer make
 * Robolectric's ShadowMediaPlayer report a length for the AMR files the tests write. row lays the
 * recycler out at a fixed size before taking a view holder. touch turns a position and a view id
 * into a down and up touch held for a given time.
 */
package pacs.app.galmenix.com.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.ZHAO;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.expert;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.openDetail;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.tapMenu;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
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

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.image.HHImageBrowser;
import pacs.app.galmenix.com.media.voice.HHAudioPlayer;
import pacs.app.galmenix.com.media.voice.HHAudioRecorder;
import pacs.app.galmenix.com.media.voice.cache.HHVoiceCache;
import pacs.app.galmenix.com.media.voice.widget.HHRecordView;
import pacs.app.galmenix.com.media.voice.widget.HHVoiceView;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHNetStatus;
import pacs.app.galmenix.com.message.widget.HHMessageKeyboard;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;

/** The chat of a consultation: its messages and the taps on them, the input bar, voice messages recorded, sent and played. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /** A message: its sender's phone (赵强, who answers, or the asking doctor's), then the fields its screen sends. */
    private static Object[] ask(Object... phoneAndFields) {
        // Index 0 must be the sender's phone. The rest are name and value pairs that openOrder
        // appends after its own orderId and status pairs.
        return phoneAndFields;
    }

    /** The pictures of a message, as the screens send their uploaded keys. */
    private static String pictures(String key) {
        // Wraps the upload key as the single object of a JSON array under s3key, the shape the
        // caseImageList field takes.
        return "[{\"s3key\":\"" + key + "\"}]";
    }

    /**
     * The doctor's order to 赵强, made and paid the app's way, with the messages sent through the
     * routes the screens call (赵强's answers to questions, the doctor's questions), opened from
     * the consultations tab.
     */
    static HHConsultationDetailAct openOrder(String phone, Object[]... messages) throws Exception {
        // The media info provider is installed before login, so it is in place for every test that
        // goes through openOrder.
        devicePlayer();
        HHMainAct main = Net.login(phone, "吴医生");
        // AppOrder.send makes the normal order to the expert, and the orderid from its result map
        // ties every message below to that order.
        String id = (String) AppOrder.send(phone, expert("赵强"), "normal", "孙患者", true).get("orderid");
        for (Object[] m : messages) {
            // Each message starts with orderId and status 2, and its own pairs follow. A pair with
            // the same name, such as status 206, therefore comes after the default in the array.
            List<Object> pairs = new ArrayList<>(List.of("orderId", id, "status", 2));
            pairs.addAll(Arrays.asList(m).subList(1, m.length));
            // Messages from ZHAO go to the expert's route and those from any other phone go to the
            // doctor's. Each sender gets a fresh session from AppOrder.login.
            AppOrder.call(AppOrder.login((String) m[0]), ZHAO.equals(m[0]) ? "/orderask/ask_order_expert_new" : "/orderask/ask_order_doctor", pairs.toArray());
        }
        return openDetail(main, id);
    }

    /**
     * Measures and lays out at exactly 480 by 8000 pixels so the recycler has bound rows. A
     * recycler that has never been laid out has no children, so findViewHolderForAdapterPosition
     * would find nothing.
     */
    static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 8000);
        return recycler;
    }

    @Test
    public void messagesShowAsTheirRowTypes() throws Exception {
        // Only the file name after the last slash is sent as contentSound, the way the screens
        // send their upload keys.
        String voice = Net.server().patients.voice(2);
        HHConsultationDetailAct detail = openOrder("13860000101",
                ask(ZHAO, "comments", "请补充近期影像"),
                ask(ZHAO, "contentSound", voice.substring(voice.lastIndexOf('/') + 1)),
                ask(ZHAO, "caseImageList", pictures(Net.server().files.put("ct.jpg", new byte[1]))),
                ask(ZHAO, "comments", "见报告", "contentType", "file", "commentsExtends", "{\"name\":\"报告.pdf\",\"size\":2.5}"),
                ask(ZHAO, "status", 206, "comments", "专家已接收会诊"),
                ask(ZHAO, "contentType", "pay", "comments", "请支付会诊费"),
                ask(ZHAO, "contentType", "videotime", "comments", "视频会诊时间：明天10:00"),
                ask("13860000101", "comments", "好的，已上传"));
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        // header, text, voice, picture, file, notice, pay, video time, my text, footer
        int[] types = {20, 1, 3, 5, 18, 7, 17, 13, 6, 21};
        // Types are checked in adapter order: the header is position 0, the eight messages fill 1
        // to 8 in the order they were sent, and the footer is 9.
        for (int i = 0; i < types.length; i++) assertEquals(types[i], adapter.getItem(i).getItemType());
        // row lays the list out before taking the holder, so these text views are bound when they
        // are read.
        assertEquals("请补充近期影像", ((TextView) row(detail, 1).findViewById(R.id.message_text)).getText().toString());
        assertEquals("报告.pdf", ((TextView) row(detail, 4).findViewById(R.id.name_text)).getText().toString());
        assertTrue(((TextView) row(detail, 5).findViewById(R.id.notice_text)).getText().toString().contains("专家已接收会诊"));
    }

    /** The "AMR" the device's microphone would have written: silence frames of 20 ms. */
    static byte[] amr(int seconds) {
        // Allocates 6 header bytes plus 50 frames of 32 bytes per second; for 2 seconds that is 6
        // + 3200 = 3206 bytes.
        byte[] bytes = new byte[6 + seconds * 50 * 32];
        System.arraycopy("#!AMR\n".getBytes(), 0, bytes, 0, 6);
        // Only the first byte of each frame is written; the rest of each frame stays zero.
        for (int i = 6; i < bytes.length; i += 32) bytes[i] = 0x3C;
        return bytes;
    }

    /** Audio files the shadow player knows; other sources (the app's cue sounds) last half a second. */
    static final List<String> audio = new ArrayList<>();

    /** The shadow player stands in for the device's: an AMR file's length is its frames' time. */
    static void devicePlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (String path : audio) {
                // The length reverses amr's sizing: (length − 6) / 32 frames of 20 ms each, so a
                // 3206-byte file reports 100 × 20 = 2000 ms. A source matches when it equals the
                // DataSource built from the same path.
                if (source.equals(DataSource.toDataSource(path))) return new ShadowMediaPlayer.MediaInfo((int) ((new File(path).length() - 6) / 32 * 20), 0);
            }
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
    }

    @Test
    public void inputBarSendsTextOpensTheVoicePanelAndCallsTheScreenBack() throws Exception {
        HHConsultationDetailAct detail = openOrder("13860000102", ask(ZHAO, "comments", "请补充近期影像"));
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        HHMessageKeyboard bar = detail.findViewById(R.id.keyboard_bar);
        // The parent of ly_kvml being visible shows that the ask menu item opened the input bar.
        assertEquals(View.VISIBLE, ((View) bar.findViewById(R.id.ly_kvml).getParent()).getVisibility());
        // Send only while the box holds text, the media button otherwise
        assertFalse(bar.getBtnSend().isShown());
        assertTrue(bar.findViewById(R.id.btn_multimedia).isShown());
        bar.getEtChat().setText("影像已上传");
        assertTrue(bar.getBtnSend().isShown());
        bar.getBtnSend().performClick();
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        // The text just sent is expected as the last adapter item, with type 6.
        int mine = adapter.getItemCount() - 1;
        assertEquals(6, adapter.getItem(mine).getItemType());
        assertEquals("", bar.getEtChat().getText().toString());
        assertFalse(bar.getBtnSend().isShown());
        // shown at once with its spinner, then as sent
        View progress = row(detail, mine).findViewById(R.id.progress);
        // The spinner is checked before the await, while the message is still sending. The row is
        // then fetched again to see the state after the send.
        assertEquals(View.VISIBLE, progress.getVisibility());
        Net.await(() -> !adapter.getItem(mine).getModel().isSending());
        assertEquals(View.GONE, row(detail, mine).findViewById(R.id.progress).getVisibility());
        // The sent model's titleTip is the key into the server's orders, and the last entry of
        // that order's orderaskList must carry the text.
        List<?> asks = (List<?>) Net.server().orders.get(adapter.getItem(mine).getModel().titleTip).get("orderaskList");
        assertEquals("影像已上传", ((Map<?, ?>) asks.get(asks.size() - 1)).get("comments"));

        // the voice panel
        bar.findViewById(R.id.btn_voice_or_text).performClick();
        assertEquals(View.VISIBLE, bar.findViewById(R.id.record_button).isShown() ? View.VISIBLE : View.GONE);
        // the media grid: its photo item calls the screen, which opens the picker
        bar.findViewById(R.id.btn_multimedia).performClick();
        // The grid goes through laidOut so its first holder exists. The image permissions are
        // granted before the tap so the photo item can get past the permission check and start the
        // picker.
        RecyclerView grid = laidOut(bar.funcView.binding.recyclerView);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        while (started != null && !Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) started = shadowOf(detail).getNextStartedActivityForResult();
        assertTrue(started != null);
    }

    @Test
    public void voiceIsRecordedPreviewedCancelledAndSent() throws Exception {
        HHConsultationDetailAct detail = openOrder("13860000103", ask(ZHAO, "comments", "请描述症状"));
        tapMenu(detail, R.string.hh_detail_menu_doc_ask);
        HHMessageKeyboard bar = detail.findViewById(R.id.keyboard_bar);
        bar.findViewById(R.id.btn_voice_or_text).performClick();
        View record = bar.findViewById(R.id.record_button);
        // the microphone is asked for first
        record.performClick();
        // Without the permission, the first tap only asks for RECORD_AUDIO. Granting it afterwards
        // lets recordSeconds open the record window.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);

        // a recording that is cancelled is deleted
        File cancelled = recordSeconds(detail, bar, 1);
        bar.recordWindow.recordView.findViewById(R.id.cancel).performClick();
        assertFalse(cancelled.exists());
        assertFalse(bar.recordWindow.isShowing());

        File voice = recordSeconds(detail, bar, 2);
        HHRecordView panel = bar.recordWindow.recordView;
        // The first stop_or_play tap stops the recording and shows the control row; the second
        // starts the preview of the recorded path.
        panel.findViewById(R.id.stop_or_play).performClick();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.control).getVisibility());
        // preview
        panel.findViewById(R.id.stop_or_play).performClick();
        assertTrue(HHAudioPlayer.getInstance(detail).playing(voice.getPath()));
        // the expert has just answered and closed the questions: the send fails
        Map<String, Object> order = Net.server().orders.get(detail.viewModel.getOrderId());
        AppOrder.reply(ZHAO, order, "考虑支气管炎");
        AppOrder.call(AppOrder.login(ZHAO), "/orderask/update_ask_order_status", "orderId", order.get("orderid"), "isask", 0);
        panel.findViewById(R.id.send).performClick();
        assertFalse(bar.recordWindow.isShowing());
        HHMessageAdapter adapter = (HHMessageAdapter) detail.adapter;
        int mine = adapter.getItemCount() - 1;
        // The voice message is added as the last item, type 4, before the server answers.
        assertEquals(4, adapter.getItem(mine).getItemType());
        Net.await(() -> adapter.getItem(mine).getModel().netStatus.error());
        View badge = row(detail, mine).findViewById(R.id.alert_icon);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // the expert opens the questions again: the retry sends it
        AppOrder.call(AppOrder.login(ZHAO), "/orderask/update_ask_order_status", "orderId", order.get("orderid"), "isask", 1);
        badge.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> adapter.getItem(mine).getModel().netStatus == HHNetStatus.success);
        assertEquals(View.GONE, row(detail, mine).findViewById(R.id.alert_icon).getVisibility());
        List<?> asks = (List<?>) order.get("orderaskList");
        String url = (String) ((Map<?, ?>) asks.get(asks.size() - 1)).get("contentSound");
        // The last ask's contentSound url ends with the stored key, and the bytes stored under
        // that key must equal the recorded file.
        assertTrue(Arrays.equals(Files.readAllBytes(voice.toPath()), Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1))));
    }

    /** Opens the record window from the voice panel; the device's microphone writes the seconds. */
    static File recordSeconds(HHConsultationDetailAct detail, HHMessageKeyboard bar, int seconds) throws Exception {
        bar.findViewById(R.id.record_button).performClick();
        // The window is checked only after 300 ms of main looper time have passed since the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(bar.recordWindow.isShowing());
        // amr bytes are written to the voice path that HHAudioRecorder.createRecorder gives for
        // the screen. The path is then added to audio so devicePlayer reports its length.
        File file = new File(HHAudioRecorder.createRecorder(detail).getVoicePath());
        assertTrue(file.getName().endsWith(".amr"));
        Files.write(file.toPath(), amr(seconds));
        audio.add(file.getPath());
        return file;
    }

    @Test
    public void voiceRowDownloadsOnceShowsItsLengthAndPlays() throws Exception {
        String url = Net.server().patients.voice(3);
        // The cache path of the url is registered before the detail opens, so the provider knows
        // the downloaded file's length when the row plays it.
        audio.add(HHVoiceCache.createPath(url, org.robolectric.RuntimeEnvironment.getApplication()));
        HHConsultationDetailAct detail = openOrder("13890000104", ask(ZHAO, "contentSound", url.substring(url.lastIndexOf('/') + 1)));
        HHVoiceView voice = row(detail, 1).findViewById(R.id.message_voice);
        // the downloader hands its answers to the main thread on a 10 ms tick: the clock moves on
        for (int i = 0; i < 500 && voice.durationText.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        // voice(3) is the recording whose length the row must show as 3.0″.
        Net.await(() -> "3.0″".equals(voice.durationText.getText().toString()));
        File cached = new File(HHVoiceCache.createPath(url, detail));
        assertTrue(Arrays.equals(Net.server().files.stored.get(url.substring(url.lastIndexOf('/') + 1)), Files.readAllBytes(cached.toPath())));
        // the tap plays the cached file (no second download), the next tap stops it
        voice.findViewById(R.id.voice_layout).performClick();
        // playing is checked against the cached path, so the tap must have used the downloaded
        // file; the loading bar must stay gone.
        assertTrue(HHAudioPlayer.getInstance(detail).playing(cached.getPath()));
        assertEquals(View.GONE, voice.loadingBar.getVisibility());
        voice.findViewById(R.id.voice_layout).performClick();
        assertFalse(HHAudioPlayer.getInstance(detail).playing(cached.getPath()));
    }

    @Test
    public void aPictureTappedOpensTheBrowserAtIt() throws Exception {
        String ct = Net.server().files.put("ct.jpg", new byte[1]), mri = Net.server().files.put("mri.jpg", new byte[1]);
        HHConsultationDetailAct detail = openOrder("13860000105", ask(ZHAO, "caseImageList", pictures(ct)), ask("13860000105", "caseImageList", pictures(mri)));
        // The doctor's picture is at position 2, after the header and the expert's picture. The
        // browser must open on it as 2 of 2 and show the mri url.
        touch(detail, 2, R.id.image_view, 0);
        HHImageBrowser browser = Robolectric.buildActivity(HHImageBrowser.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("2/2", browser.binding.indexLabel.getText().toString());
        assertEquals(Net.server().files.url(mri), ((HHCaseImageModel) browser.adapter.models.get(browser.binding.viewPager.getCurrentItem())).imageurl);
    }

    @Test
    public void aFileTappedOpensThePdfReader() throws Exception {
        // The file's upload key is sent as its caseImageList picture, and the reader intent must
        // carry the matching url as its url extra.
        String pdf = Net.server().files.put("报告.pdf", "%PDF-1.4".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        HHConsultationDetailAct detail = openOrder("13860000106",
                ask("13860000106", "contentType", "file", "commentsExtends", "{\"name\":\"报告.pdf\",\"size\":2.5}", "caseImageList", pictures(pdf)));
        touch(detail, 1, R.id.name_text, 0);
        Intent reader = shadowOf(detail).getNextStartedActivity();
        assertEquals(HHPdfReader.class.getName(), reader.getComponent().getClassName());
        assertEquals(Net.server().files.url(pdf), reader.getStringExtra("url"));
        assertEquals("报告.pdf", reader.getStringExtra("hh_title"));
    }

    @Test
    public void aLongPressCopiesTheText() throws Exception {
        HHConsultationDetailAct detail = openOrder("13860000107", ask(ZHAO, "comments", "血常规未见异常"));
        // The touch is held for 1000 ms so that it counts as a long press and the text is copied.
        touch(detail, 1, R.id.message_text, 1000);
        assertEquals("血常规未见异常", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
    }

    /** The doctor scrolls to the message and puts a finger on the middle of its view, held that long. */
    private static void touch(HHConsultationDetailAct detail, int position, int id, long held) {
        // Scrolling and then a second of looper time let the recycler bind the target row before
        // its holder is taken.
        detail.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = detail.recyclerView.findViewHolderForAdapterPosition(position).itemView, at = row.findViewById(id);
        // Finds the centre of the target view in the row's coordinates by adding each left and top
        // on the way up to the row. For example, a 100 by 40 view at left 20, top 10 inside a
        // child at left 16, top 8 gives (50+20+16, 20+10+8) = (86, 38).
        float x = at.getWidth() / 2f, y = at.getHeight() / 2f;
        for (View v = at; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // The down event is at time 0 and the up event at time held, with the looper idled held ms
        // in between. A long-press timer in the screen can therefore fire only when held is long
        // enough.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held));
        row.dispatchTouchEvent(MotionEvent.obtain(0, held, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The recycler is laid out on each call so the holder at position is bound. A position outside
     * the laid-out rows would leave no holder.
     */
    static View row(HHConsultationDetailAct detail, int position) {
        return laidOut(detail.recyclerView).findViewHolderForAdapterPosition(position).itemView;
    }
}
