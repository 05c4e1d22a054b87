/*
 * Drives the app under Robolectric through four consultation flows against the stub server reached
 * through Net. The flows are inner consultations from creation through answer, reply, finish and
 * history; the attachment tiles of an order's detail opening the PDF list, the reader and the
 * meter pages; a PDF viewed from another app being uploaded into a picked order; and the invoice
 * page and form of an answered order. Orders are seeded through AppOrder calls before any screen
 * opens. Each next screen is reached by tapping a row or button, reading the next started intent
 * and building that activity from it. Net.await polls until background loads land, and view
 * helpers shared with ConsultationDetailJobsTest find views and open details.
 */
package pacs.app.galmenix.com.consultation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.find;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.ZHAO;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.expert;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.openDetail;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.shows;
import static pacs.app.galmenix.com.consultation.ConsultationDetailJobsTest.tapMenu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowserAct;
import pacs.app.galmenix.com.consultation.create.entity.PatientEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.detail.widget.pdf.PdfListActivity;
import pacs.app.galmenix.com.consultation.detail.adapter.HHConsHeaderImageAdapter;
import pacs.app.galmenix.com.consultation.inner.HHCreateInnerAct;
import pacs.app.galmenix.com.consultation.inner.HHInnderDetailAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerExpertAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerHistoryAct;
import pacs.app.galmenix.com.consultation.inner.HHInnerListAct;
import pacs.app.galmenix.com.consultation.meter.HHMeterBrowserAct;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.pdf.SelectOrderAct;
import pacs.app.galmenix.com.consultation.service.HHReceiptAct;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
import pacs.app.galmenix.com.pdf.reader.LocalPdf;
import pacs.app.galmenix.com.server.StubServer;
import pacs.app.galmenix.com.user.HHUserFragment;
import pacs.app.galmenix.com.user.adapter.HHUserHomeAdapter;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

/** The consultation jobs of inner consultations, attachment viewers, a shared PDF, the invoice. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationMoreJobsTest {

    /**
     * Runs before each test and gives every media source a 500 ms duration with no preparation
     * delay, so Robolectric's player has media info for whatever sound the screens load.
     */
    @Before
    public void sounds() {
        // the player loads its end-of-voice sound; Robolectric's player needs to be told its length
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /**
     * The doctor's paid order to 赵强 whose photo row holds these PDFs of the phone: each sent to the
     * upload route as the app's uploader sends it, and the form saved again (as the editor saves it)
     * with the row's files (their path on the phone, their key).
     */
    @SuppressWarnings("unchecked")
    private static String withPdfs(String phone, String... names) throws Exception {
        // The order is created through AppOrder for the given phone's doctor, and a fresh session
        // for that phone is then used for the form calls below.
        Map<String, Object> order = AppOrder.send(phone, expert("赵强"), "normal", "王小明", true);
        String session = AppOrder.login(phone);
        // Fetches the order's template form; only the case image list of its first component is
        // replaced before the form is saved back.
        Map<String, Object> form = AppOrder.call(session, "/disease/template/getTemplateComponents", "orderId", order.get("orderid"));
        List<Map<String, Object>> files = new ArrayList<>();
        for (String name : names) {
            // Each name is posted to the uploader's own URL as a minimal multipart body (boundary
            // "b") whose content is only a PDF header line. The stub's JSON reply carries
            // data.file_key, which becomes that file's s3key.
            HttpURLConnection c = (HttpURLConnection) new URL(HHUploader.getUploader().uploadUrl()).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            c.getOutputStream().write(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n%PDF-1.4\r\n--b--\r\n").getBytes(StandardCharsets.UTF_8));
            Map<String, Object> sent = new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            // Each entry pairs the file's path under /sdcard/Download and its display name with
            // the key the upload returned, in the order the names were given.
            files.add(Map.of("imageurl", "/sdcard/Download/" + name, "imagedesc", name, "s3key", ((Map<String, Object>) sent.get("data")).get("file_key")));
        }
        ((List<Map<String, Object>>) ((Map<String, Object>) form.get("orderComponent")).get("componentBaseList")).get(0).put("contentCaseImageList", files);
        // Saves the whole form back in the update body, so the order now carries the files in its
        // photo row; the order id is returned for openDetail.
        AppOrder.call(session, "/ordercreate/update_order", "body", form);
        return (String) order.get("orderid");
    }

    /** The detail's tile grids: the files', then the meters'. */
    private static List<RecyclerView> tiles(HHConsultationDetailAct<?> detail) {
        shows(detail.detailView, "");
        List<RecyclerView> grids = new ArrayList<>();
        find(detail.detailView, RecyclerView.class, grids);
        // Only grids backed by HHConsHeaderImageAdapter are kept, in the order find collected
        // them, so index 0 is the files' grid and index 1 the meters'.
        grids.removeIf(g -> !(g.getAdapter() instanceof HHConsHeaderImageAdapter));
        return grids;
    }

    /** The name of the stored file a URL serves. */
    private static String served(String url) throws Exception {
        // Takes the URL's last path segment as the stored file's id and looks up the name the stub
        // recorded at upload; for ".../abc" it returns names.get("abc").
        return Net.server().files.names.get(url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Returns the index of the first row whose data has this orderId, or -1 for a null list or no
     * match. Header rows have null data and are skipped, so an order listed under a header is
     * found at 1 or later.
     */
    private static int row(List<HHConsListSectionModel> rows, String orderId) {
        for (int i = 0; rows != null && i < rows.size(); i++) {
            HHConsListViewModel data = rows.get(i).data;
            if (data != null && orderId.equals(data.orderId)) return i;
        }
        return -1;
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Consumes the next intent the shadow recorded, checks that it targets cls, and builds the
        // activity from that same intent so its extras arrive. Because the intent is consumed,
        // each started activity can be opened only once this way.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // Runs pending main-looper work so adapter updates are applied. It then measures the list
        // 1080 px wide and up to 20000 px tall and lays it out, because
        // findViewHolderForAdapterPosition only finds holders for laid-out rows.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static void tap(RecyclerView rv, int position) {
        // Idles again after the click so work the click handler posts runs before the caller reads
        // the started activity.
        holder(rv, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> lastAsk(Map<String, Object> order) {
        // Returns the order's newest message, or null when the message list is missing or empty;
        // the await loops treat null as nothing sent yet.
        List<Map<String, Object>> asks = (List<Map<String, Object>>) order.get("orderaskList");
        return asks == null || asks.isEmpty() ? null : asks.get(asks.size() - 1);
    }

    /** Me tab → its inner consultations row → the inner list. */
    private static HHInnerListAct innerList(HHMainAct main) throws Exception {
        // Selects the user tab and reads the fragment from tabs[4]. Every row of inner type is
        // tapped, and the intent that tap starts is then opened as the list.
        main.navigation.setSelectedItemId(R.id.tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        HHUserFragment me = (HHUserFragment) main.tabs[4];
        List<HHUserHomeSection> rows = ((HHUserHomeAdapter) me.adapter).getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).data instanceof HHUserHomeItem && ((HHUserHomeItem) rows.get(i).data).type == HHUserItemType.inner) tap(me.recyclerView, i);
        }
        HHInnerListAct list = open(main, HHInnerListAct.class);
        // The adapter is set only once the list has loaded, so the caller sees a filled list.
        Net.await(() -> list.adapter != null);
        return list;
    }

    /** The order's row of the inner list → its detail. */
    private static HHInnderDetailAct innerDetail(HHInnerListAct list, Map<String, Object> order) throws Exception {
        // The list loads asynchronously, so this waits for the order's row to appear, then looks
        // up its index again for the tap.
        Net.await(() -> row(list.adapter.getItems(), (String) order.get("orderid")) >= 0);
        tap(list.recyclerView, row(list.adapter.getItems(), (String) order.get("orderid")));
        HHInnderDetailAct detail = open(list, HHInnderDetailAct.class);
        // A non-null view model marks the detail as loaded.
        Net.await(() -> detail.viewModel != null);
        return detail;
    }

    @Test
    public void innerConsultations() throws Exception {
        StubServer server = Net.server();
        // 刘芳 of 北京协和医院, which holds inner discussions: me tab → the inner list, its new menu → her colleagues
        HHInnerListAct list = innerList(Net.login("13840009004", "刘芳"));
        shadowOf(list).clickMenuItem(R.id.action_new);
        HHInnerExpertAct pick = open(list, HHInnerExpertAct.class);
        Net.await(() -> pick.adapter != null);
        // Pressing next before anyone is picked must only raise the pick-an-expert toast.
        pick.binding.nextButton.performClick();
        assertEquals(pick.getString(R.string.hh_select_expert_inner), ShadowToast.getTextOfLatestToast());
        List<HHDoctorInfo> colleagues = pick.adapter.getItems();
        assertEquals(1, colleagues.size()); // 王建国 works there too
        // Tapping the single colleague selects him, so the second press of next moves on once the
        // pick is accepted.
        tap(pick.recyclerView, 0);
        pick.binding.nextButton.performClick();
        Net.await(() -> shadowOf(pick).peekNextStartedActivity() != null);
        HHCreateInnerAct create = open(pick, HHCreateInnerAct.class);
        Net.await(() -> create.adapter != null);
        // the form: patient, objective, history → submitted, free, back to the inner list
        PatientEntity patient = null;
        List<TextEntity> texts = new ArrayList<>();
        // Picks out the form's patient entity and its text entities in form order: the first text
        // is the objective, the second the history.
        for (Object e : create.viewModel.entities) {
            if (e instanceof PatientEntity) patient = (PatientEntity) e;
            if (e instanceof TextEntity) texts.add((TextEntity) e);
        }
        patient.patientViewModel.name.set("许大山");
        patient.patientViewModel.age.set("61");
        // Clicks the male choice directly through its listener; the listener is passed a null
        // view.
        patient.patientViewModel.maleListener.onClick(null);
        texts.get(0).textViewModel.text.set("术前讨论");
        texts.get(1).textViewModel.text.set("右肺结节两年");
        create.binding.submitButton.performClick();
        Net.await(() -> shadowOf(create).peekNextStartedActivity() != null);
        // Submitting returns to the inner list rather than to a payment screen.
        assertEquals(HHInnerListAct.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());
        // The stub stores the order with state 0 and the inner order type, addressed to the picked
        // colleague's doctor id.
        assertEquals(0, ((Number) order.get("state")).intValue());
        assertEquals("KEYAN_HOSPTIAL_INTERNAL", order.get("orderType"));
        assertEquals(server.experts.byName("王建国").get("doctorid"), order.get("expertid"));
        // listed at once, under its section
        assertEquals(1, row(list.adapter.getItems(), (String) order.get("orderid")));

        // the colleague sees it in his own inner list and answers it in its detail
        HHInnderDetailAct answer = innerDetail(innerList(Net.login("13840009001", "王建国")), order);
        assertEquals(1, ((Number) order.get("ispay")).intValue()); // nothing to pay: paid when sent, so not shown as unpaid
        answer.binding2.keyboardBar.getEtChat().setText("建议胸腔镜切除");
        answer.binding2.keyboardBar.getBtnSend().performClick();
        // The answer counts as sent once the order has any message.
        Net.await(() -> lastAsk(order) != null);
        assertTrue(shows(answer.recyclerView, "建议胸腔镜切除"));
        // the asker reads the answer in her detail and replies to it
        HHInnderDetailAct ask = innerDetail(innerList(Net.login("13840009004", "刘芳")), order);
        assertTrue(shows(ask.recyclerView, "建议胸腔镜切除"));
        ask.binding2.keyboardBar.getEtChat().setText("同意，安排周五手术");
        ask.binding2.keyboardBar.getBtnSend().performClick();
        // The reply must become the newest message, not just any message.
        Net.await(() -> "同意，安排周五手术".equals(lastAsk(order).get("comments")));

        // the colleague's list again: its section's more button opens the history
        HHInnerListAct his = innerList(Net.login("13840009001", "王建国"));
        // The row must sit under the header, which is why the index has to be above 0.
        Net.await(() -> row(his.adapter.getItems(), (String) order.get("orderid")) > 0);
        assertEquals("审核中", his.adapter.getItems().get(row(his.adapter.getItems(), (String) order.get("orderid"))).data.statusTips);
        // The more button sits on the header row at position 0.
        holder(his.recyclerView, 0).itemView.findViewById(R.id.more).performClick();
        // The history intent is kept and opened only after the order is finished, so it lists that
        // order.
        Intent history = shadowOf(his).getNextStartedActivity();
        assertEquals(HHInnerHistoryAct.class.getName(), history.getComponent().getClassName());
        // its detail, with both messages, finished, with the list behind it: the list drops the row
        HHInnderDetailAct detail = innerDetail(his, order);
        assertTrue(shows(detail.detailView, "许大山"));
        assertTrue(shows(detail.recyclerView, "建议胸腔镜切除") && shows(detail.recyclerView, "同意，安排周五手术"));
        shadowOf(detail).clickMenuItem(R.id.action_inner_finish);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Net.await(detail::isFinishing);
        // Finishing moves the order to state 2, and the list behind the detail drops its row
        // without being reopened.
        assertEquals(2, ((Number) order.get("state")).intValue());
        assertEquals(-1, row(his.adapter.getItems(), (String) order.get("orderid")));
        holder(his.recyclerView, 0); // laid out again
        // the history lists it, and opens it read-only
        HHInnerHistoryAct past = Robolectric.buildActivity(HHInnerHistoryAct.class, history).setup().get();
        Net.await(() -> past.adapter != null && past.adapter.getItems().size() == 1);
        tap(past.recyclerView, 0);
        Intent read = shadowOf(past).getNextStartedActivity();
        assertEquals(order.get("orderid"), read.getStringExtra("orderId"));
        // The history flag makes the reopened detail read-only.
        assertTrue(read.getBooleanExtra("history", false));
    }

    @Test
    public void attachmentTilesOpenTheirViewers() throws Exception {
        HHMainAct main = Net.login("13870000003", "郑医生");
        HHConsultationDetailAct<?> detail = openDetail(main, withPdfs("13870000003", "血常规.pdf", "肝功能.pdf"));
        List<RecyclerView> grids = tiles(detail);
        // two PDFs: the list, whose row opens the reader
        tap(grids.get(0), 0);
        PdfListActivity pdfs = open(detail, PdfListActivity.class);
        RecyclerView files = pdfs.findViewById(R.id.recyclerview);
        assertEquals(2, files.getAdapter().getItemCount());
        // The second row must open the reader on the second uploaded file, checked through the
        // stub's stored name.
        tap(files, 1);
        Intent reader = shadowOf(pdfs).getNextStartedActivity();
        assertEquals(HHPdfReader.class.getName(), reader.getComponent().getClassName());
        assertEquals("肝功能.pdf", served(reader.getStringExtra("url")));
        // the meter tile: its pages (the template's one), one tab each
        tap(grids.get(1), 0);
        HHMeterBrowserAct pages = open(detail, HHMeterBrowserAct.class);
        assertEquals(1, pages.binding.tabLayout.getTabCount());
        // The meter page URL comes from the stub server's base URL, so it is compared against that
        // and not against a fixed host.
        assertEquals(Net.server().url() + "/meter/4.html", pages.currentImage.imageurl);
        // one PDF (another order's photo row): the reader at once
        detail = openDetail(main, withPdfs("13870000003", "病理.pdf"));
        tap(tiles(detail).get(0), 0);
        assertEquals("病理.pdf", served(shadowOf(detail).getNextStartedActivity().getStringExtra("url")));
    }

    @Test
    public void aSharedPdfIsSentToAnOrder() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13870000005", "吴医生");
        Map<String, Object> order = AppOrder.send("13870000005", expert("赵强"), "normal", "王小明", true);
        Uri uri = Uri.parse("content://pacs.test.files/docs/report.pdf");
        byte[] bytes = "%PDF-1.4 report".getBytes(StandardCharsets.US_ASCII);
        // Registers the PDF bytes with the shadow content resolver so the activity can read the
        // content URI as another app would serve it.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // another app views a PDF: the system finds the app's target in its manifest
        Intent share = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        // Resolves the view intent against the manifest; the first match must be SelectOrderAct.
        List<ResolveInfo> targets = main.getPackageManager().queryIntentActivities(share, 0);
        assertEquals(SelectOrderAct.class.getName(), targets.get(0).activityInfo.name);
        SelectOrderAct select = Robolectric.buildActivity(SelectOrderAct.class, share).setup().get();
        RecyclerView orders = select.findViewById(R.id.recycler);
        // Reads the Kotlin lazy delegate of SelectOrderAct's pdf property by reflection. The wait
        // ends once the orders adapter is set and that LocalPdf has a path.
        java.lang.reflect.Field local = SelectOrderAct.class.getDeclaredField("pdf$delegate");
        local.setAccessible(true);
        Net.await(() -> {
            try {
                return orders.getAdapter() != null && ((LocalPdf) ((kotlin.Lazy<?>) local.get(select)).getValue()).getMPath() != null;
            } catch (IllegalAccessException e) {
                // A lambda cannot throw the checked exception, so it is rethrown as a test
                // failure; setAccessible above is there to stop it from happening.
                throw new AssertionError(e);
            }
        });
        // the doctor's orders; a pick, then send: the file is uploaded and posted to the order
        @SuppressWarnings("unchecked")
        List<HHConsListViewModel> listed = ((com.chad.library.adapter4.BaseQuickAdapter<HHConsListViewModel, ?>) orders.getAdapter()).getItems();
        // Taps only the row of the order created above; the other listed orders stay unpicked.
        for (int i = 0; i < listed.size(); i++) if (order.get("orderid").equals(listed.get(i).orderId)) tap(orders, i);
        select.findViewById(R.id.send).performClick();
        // Sending finishes the activity once the upload and post are done.
        Net.await(select::isFinishing);
        Map<String, Object> sent = lastAsk(order);
        // The posted message is of file type and names the shared file, and the stored upload
        // holds exactly the bytes the content URI served.
        assertEquals("file", sent.get("contentType"));
        assertTrue(String.valueOf(sent.get("commentsExtends")).contains("report.pdf"));
        String url = (String) ((Map<?, ?>) ((List<?>) sent.get("caseImageList")).get(0)).get("imageurl");
        assertArrayEquals(bytes, server.files.stored.get(url.substring(url.lastIndexOf('/') + 1)));
        // the detail shows it among the messages
        HHConsultationDetailAct<?> detail = openDetail(main, (String) order.get("orderid"));
        assertTrue(shows(detail.recyclerView, "report.pdf"));
    }

    @Test
    public void invoiceOfAFinishedOrder() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13870000007", "冯医生");
        Map<String, Object> order = AppOrder.send("13870000007", expert("赵强"), "normal",
                new LinkedHashMap<>(Map.of("patientname", "王小明", "patientage", 45, "patientphone", "13900001111")), true);
        String orderId = (String) order.get("orderid");
        // answered; the doctor's feedback on the answer given, and the expert's follow-up questions closed
        AppOrder.reply(ZHAO, order, "考虑支气管炎");
        AppOrder.call(AppOrder.login("13870000007"), "/orderask/ask_order_doctor", "orderId", orderId, "status", 300, "comments", "已复查，谢谢");
        AppOrder.call(AppOrder.login(ZHAO), "/orderask/update_ask_order_status", "orderId", orderId, "isask", 0);
        HHConsultationDetailAct<?> detail = openDetail(main, orderId);
        // the Fapiao menu: the invoice page of this order
        tapMenu(detail, R.string.hh_detail_func_fapiao);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), page.getComponent().getClassName());
        // The invoice page is a web page whose URL ends in this order's invoice route.
        assertTrue(page.getStringExtra("web_url").endsWith("#/order/invoice/" + orderId));
        // the invoice form (nothing in the app opens it: started from its own intent) for this order's patient
        Intent form = new Intent(detail, HHReceiptAct.class).putExtra("patient", detail.viewModel.getDetailData().order.patient).putExtra("orderId", orderId);
        HHReceiptAct receipt = Robolectric.buildActivity(HHReceiptAct.class, form).setup().get();
        receipt.binding.title.setText("北京某某科技有限公司");
        // Submitting with a title but no address only shows the address tip and stores no invoice
        // for this order.
        receipt.binding.submit.performClick();
        assertEquals(receipt.getString(R.string.hh_fapiao_address_tips), ShadowToast.getTextOfLatestToast());
        assertTrue(server.inners.invoices.stream().noneMatch(i -> orderId.equals(i.get("orderId"))));
        receipt.binding.address.setText("北京市东城区帅府园1号");
        receipt.binding.submit.performClick();
        Net.await(receipt::isFinishing);
        // The newest stored invoice is taken as the one just submitted, so the earlier check that
        // nothing was stored matters.
        Map<String, Object> invoice = server.inners.invoices.get(server.inners.invoices.size() - 1);
        assertEquals(orderId, invoice.get("orderId"));
        assertEquals("北京某某科技有限公司", invoice.get("title"));
        // Name and phone come from the order's patient passed in the intent, not from the form
        // fields.
        assertEquals("王小明", invoice.get("username"));
        assertEquals("13900001111", invoice.get("phonenum"));
        assertEquals("北京市东城区帅府园1号", invoice.get("address"));
    }
}
