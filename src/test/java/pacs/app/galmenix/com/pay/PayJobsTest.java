/*
 * Robolectric tests that drive the app's pay, browser, share, coupon and PDF screens against a
 * stub server, logging in through Net.login. Robolectric only records started activities, so each
 * step takes the recorded intent from the shadow and builds the next activity from it. In this way
 * the helpers chain the main screen, the consultation tab, an order's detail, the pay screen and
 * the web cashier. Net.await waits on conditions while the app's calls to the server complete.
 * Afterwards the tests check both what the screens show and the server's state: the order map,
 * payment records and cached files. The view helpers at the end search view trees and lay out
 * lists so that rows exist before they are clicked.
 */
package pacs.app.galmenix.com.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadMonitor;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHVersionModel;
import app.galmenix.com.hhsdk.utils.HHDateUtils;
import pacs.app.galmenix.com.AppOrder;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.browser.HHBrowserAct;
import pacs.app.galmenix.com.browser.TBSBrowser;
import pacs.app.galmenix.com.consultation.pdf.SelectOrderAct;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.HHConsultationFragment;
import pacs.app.galmenix.com.coupon.HHCouponListAct;
import pacs.app.galmenix.com.coupon.model.HHCouponSection;
import pacs.app.galmenix.com.databinding.ActivityInsuranceLayoutBindingImpl;
import pacs.app.galmenix.com.insurance.HHInsuranceAct;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;
import pacs.app.galmenix.com.pdf.reader.PdfCache;
import pacs.app.galmenix.com.user.HHUserFragment;
import pacs.app.galmenix.com.wxapi.WeixinShare;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.databinding.ActivityHhpayBindingImpl;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.consultation.ConsultationJobsTest;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.expert.list.HHExpertDetailAct;
import pacs.app.galmenix.com.server.StubServer;

/** The pay, cashier, insurance, browser, PDF and share jobs, and the coupon list, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /** The doctor's order to 李秀英 (¥200), sent the app's way and waiting for payment. */
    private static Map<String, Object> unpaidOrder(String phone) throws Exception {
        // The returned map is read again after the app has talked to the server, for example for
        // the signature and the patient phone, so it serves as the server-side view of the order.
        return AppOrder.send(phone, (String) Net.server().experts.byName("李秀英").get("doctorid"), "normal", "王患者", false);
    }

    /** Opens pay the way the detail's pay menu does (HHConsultationRoute.pay with the order). */
    private static HHPayAct openPay(HHMainAct main, Map<String, Object> order) throws Exception {
        // The order map goes through Gson to JSON and back, to get the model type that the route
        // takes.
        HHConsulationModel model = new Gson().fromJson(new Gson().toJson(order), HHConsulationModel.class);
        HHConsultationRoute.pay(main, model, 21);
        // The intent the route asked the main activity to start is built by hand into the pay
        // activity. setup() runs it through create, start and resume.
        HHPayAct pay = Robolectric.buildActivity(HHPayAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits until the pay controller has loaded the order and reports that payment is needed,
        // so the price fields are filled before any test reads them.
        Net.await(() -> pay.dataController.isNeedPay());
        return pay;
    }

    /**
     * A RecyclerView creates no view holders until it is measured and laid out. A fixed 1080×1920
     * size gives rows within that height a holder. A position below it would return null here and
     * fail on the click.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The patient's phone typed, a signature drawn, submitted, and the first pay way picked. */
    private static Intent signAndPickWay(HHPayAct pay, String phone) throws Exception {
        // The generated binding implementation exposes unnamed views as mboundViewN fields, so the
        // cast is needed to reach them.
        ActivityHhpayBindingImpl b = (ActivityHhpayBindingImpl) pay.binding;
        b.mboundView3.setText(phone);
        // A down at one point and an up at another give the sign view a stroke to submit.
        pay.binding.signView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pay.binding.signView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 60, 40, 0));
        // mboundView10 is the submit that runs the phone and signature checks seen in the coupon
        // test.
        b.mboundView10.performClick();
        // The pay-way sheet only exists after a submit that passes the checks.
        Net.await(() -> pay.payWaysView != null);
        tapRow(pay.payWaysView.binding.recyclerView, 0);
        // Peek leaves the intent in place. The get below consumes it, so later checks on this
        // activity see only newer starts.
        Net.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return shadowOf(pay).getNextStartedActivity();
    }

    /** main screen → consultations tab → the order's row (its status tip) → its detail. */
    private static HHConsultationDetailAct<?> detailFromList(HHMainAct main, Map<String, Object> order, String tip) throws Exception {
        // Robolectric's media player needs media info for a source before it can play. Giving
        // every source a 500 ms length with no preparation delay lets the detail play its sounds
        // without failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0)); // the detail's sounds
        HHConsultationFragment tab = (HHConsultationFragment) main.tabs[0];
        // Reloads the list, since the order was created after the tab first loaded.
        tab.onRefresh();
        // Objects.equals lets a null tip match a row with no status tip. The wait ends only once
        // the order's row shows the expected tip, which is how later calls wait for a status
        // change.
        Net.await(() -> tab.orders != null && tab.orders.stream().anyMatch(o -> o.data != null && order.get("orderid").equals(o.data.orderId)
                && java.util.Objects.equals(tip, o.data.statusTips)));
        // Every row with the order's id is clicked, which starts the detail screen from the list.
        for (int i = 0; i < tab.orders.size(); i++) if (tab.orders.get(i).data != null && order.get("orderid").equals(tab.orders.get(i).data.orderId)) tab.onItemClick(i);
        return Robolectric.buildActivity(HHConsultationDetailAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The order's detail → the detail's pay menu item: the screen it starts. */
    private static Intent tapPay(HHConsultationDetailAct<?> detail) throws Exception {
        // The detail's menu items live in this container. They are rebuilt as the order loads,
        // which is why the text is awaited before clicking.
        ViewGroup menu = detail.binding2.menu.binding.container;
        String title = detail.getString(R.string.hh_detail_menu_pay);
        Net.await(() -> hasText(menu, title));
        // The click goes to the menu child that holds the title, not to the text view inside it.
        for (int i = 0; i < menu.getChildCount(); i++) if (hasText(menu.getChildAt(i), title)) menu.getChildAt(i).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    /**
     * Same as openPay, but reached through the detail's own menu item.
     */
    private static HHPayAct payFromDetail(HHConsultationDetailAct<?> detail) throws Exception {
        HHPayAct pay = Robolectric.buildActivity(HHPayAct.class, tapPay(detail)).setup().get();
        Net.await(() -> pay.dataController.isNeedPay());
        return pay;
    }

    @Test
    public void signAndPayWithACoupon() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000001", "付医生");
        Map<String, Object> order = unpaidOrder("13850000001");
        HHPayAct pay = payFromDetail(detailFromList(main, order, "待付款"));
        ActivityHhpayBindingImpl b = (ActivityHhpayBindingImpl) pay.binding;
        // The order's price of 200, formatted to two decimals.
        assertEquals("¥200.00", b.mboundView1.getText().toString());

        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_phone), ShadowToast.getTextOfLatestToast());
        // Ten digits still give the phone message, so the number's length is checked and not only
        // whether it is empty.
        b.mboundView3.setText("1385000000");
        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_phone), ShadowToast.getTextOfLatestToast());
        // An eleven-digit number passes the phone check, and the next failing check is the missing
        // signature.
        b.mboundView3.setText("13850000091");
        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_sign), ShadowToast.getTextOfLatestToast());

        // the coupon sheet: usable ones first; the second takes 80 off
        b.mboundView4.performClick();
        // The row at position 1 is the second row: 200 − 80 leaves the 120 shown in the payable
        // field.
        tapRow(pay.couponView.binding.recyclerView, 1);
        Net.await(() -> true);
        assertEquals("¥120.00", b.mboundView2.getText().toString());

        Intent cashier = signAndPickWay(pay, "13850000091");
        // The first pay way opens the in-app web cashier, pointed at a cashier path on the stub
        // server.
        assertEquals(HHWebPayAct.class.getName(), cashier.getComponent().getClassName());
        assertTrue(cashier.getStringExtra("web_url").startsWith(server.url() + "/cashier/P"));
        // Submitting uploaded the signature as a file and stored its URL on the order, together
        // with the typed phone on the order's patient.
        assertTrue(String.valueOf(order.get("signiture")).startsWith(server.url() + "/files/"));
        assertEquals("13850000091", ((Map<?, ?>) order.get("patient")).get("patientphone"));
        // The payment the server recorded for this order under the wxpay code, so the first pay
        // way is that one.
        Map<String, Object> payment = server.pays.payments.values().stream()
                .filter(p -> order.get("orderid").equals(p.get("orderId")) && "wxpay".equals(p.get("pay_code")))
                .findFirst().get();
        // The fee is stored as a Float and is the coupon price (200 − 80), not the full price.
        assertEquals(120f, (Float) payment.get("fee"), 0.001);
        assertEquals("102", payment.get("couponId"));
    }

    @Test
    public void theCashierEndsAndThePaymentArrivesOnlyWhenPaid() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000002", "付医生");
        Map<String, Object> order = unpaidOrder("13850000002");
        HHConsultationDetailAct<?> detail = detailFromList(main, order, "待付款");
        HHPayAct pay = payFromDetail(detail);
        Intent cashier = signAndPickWay(pay, "13850000092");

        // The cashier screen built from the intent that picking the pay way started.
        HHWebPayAct web = Robolectric.buildActivity(HHWebPayAct.class, cashier).setup().get();
        WebView view = web.binding.webView;
        String loaded = shadowOf(view).getLastLoadedUrl();
        // The loaded URL is web_url with a query added that carries sdkProductId.
        assertTrue(loaded.startsWith(cashier.getStringExtra("web_url") + "?") && loaded.contains("sdkProductId="));
        String page = read(loaded);
        assertTrue(page.contains("<title>收银台</title>") && page.contains("href=\"quit://pay_done\""));
        // the doctor taps the page's link back to the app
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "quit://pay_done");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        // Hands the cashier's OK back to the pay screen, as returning from it would.
        shadowOf(pay).receiveResult(cashier, Activity.RESULT_OK, null);
        // the first check (on the pay loop's timer) is answered unpaid: the app counts it
        Net.await(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(pay.dataController, "mCheckFailCount") > 0);
        assertFalse("unpaid: the app keeps waiting", pay.isFinishing());
        assertNotEquals(1, order.get("ispay"));

        // Once the server marks the order paid, the next check succeeds and ends the pay screen
        // with OK and the success toast.
        server.pays.markPaid(String.valueOf(order.get("orderid")));
        Net.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(pay.getString(R.string.hh_pay_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.get("ispay"));
        // The stub's cashier page changes its title once the order is paid, so the page is fetched
        // again.
        assertTrue(read(loaded).contains("<title>quit_pay_success</title>"));

        // paid: the detail's pay item goes, and the list's row no longer waits for payment
        shadowOf(detail).receiveResult(pay.getIntent(), Activity.RESULT_OK, null);
        ViewGroup menu = detail.binding2.menu.binding.container;
        // Requiring at least one child keeps the wait from ending on a menu that is only briefly
        // empty while it is rebuilt.
        Net.await(() -> menu.getChildCount() > 0 && !hasText(menu, detail.getString(R.string.hh_detail_menu_pay)));
        // Reopening from the list waits for the order's row to show the under-review tip instead
        // of the waiting-for-payment one.
        detailFromList(main, order, "审核中");
    }

    @Test
    public void insuranceDetailsBeforePaying() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000003", "保医生");
        // a visit to a surgeon: the editor's submit asks about the surgery's accident insurance before pay
        HHExpertDetailAct surgeon = ConsultationJobsTest.expertDetail(main, "张伟");
        // The feidaoBtn click sets up the visit kind whose submit leads to the insurance screen
        // instead of straight to pay.
        surgeon.binding.feidaoBtn.performClick();
        HHCreateAct create = ConsultationJobsTest.editor(surgeon);
        ConsultationJobsTest.patient(create, "王患者");
        // The text entity at index 1 gets the complaint text that submitting needs.
        ConsultationJobsTest.entity(create, TextEntity.class, 1).textViewModel.text.set("腰椎间盘突出");
        create.binding.submitButton.performClick();
        Net.await(() -> shadowOf(create).peekNextStartedActivity() != null);
        // The order is looked up on the server by the id the editor's view model holds after
        // submitting.
        Map<String, Object> order = server.orders.get(create.viewModel.getOrderId());
        // The controller is kept so the screen can be recreated at the end of the test.
        ActivityController<HHInsuranceAct> screen = Robolectric.buildActivity(HHInsuranceAct.class, shadowOf(create).getNextStartedActivity()).setup();
        HHInsuranceAct act = screen.get();
        // The binding is taken from the content view's first child through DataBindingUtil, to
        // reach its mboundViewN fields.
        ActivityInsuranceLayoutBindingImpl b = DataBindingUtil.getBinding(((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));

        // Submitting before either choice is made gives the check message and starts nothing.
        b.mboundView10.performClick();
        assertEquals(act.getString(R.string.hh_insurance_notify_check), ShadowToast.getTextOfLatestToast());
        // 否: no insured's details, straight on to pay
        b.mboundView2.performClick();
        Net.await(() -> b.mboundView3.getVisibility() == View.GONE);
        b.mboundView10.performClick();
        assertEquals(order.get("orderid"), shadowOf(act).getNextStartedActivity().getStringExtra("orderId"));
        // No insured's name is stored when no is chosen.
        assertEquals(null, order.get("feidaoName"));

        // 是: the insured's details are asked for; one missing shows its message and sends nothing
        b.mboundView1.performClick();
        Net.await(() -> b.mboundView3.getVisibility() == View.VISIBLE);
        // With yes chosen and the name empty, the name message shows first.
        b.mboundView10.performClick();
        assertEquals(act.getString(R.string.hh_insurance_empty_name), ShadowToast.getTextOfLatestToast());
        // The wait lets any pending work run, so the checks below show that nothing was started or
        // stored.
        Net.await(() -> true);
        assertEquals(null, shadowOf(act).peekNextStartedActivity());
        assertEquals(null, order.get("feidaoName"));
        b.mboundView4.setText("王患者");
        b.mboundView6.setText("110101199001011234");
        b.mboundView7.setText("13850000093");
        // mboundView5 opens a date picker, and the picked date is written into it as text.
        b.mboundView5.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 shows as 3 in the field, and the
        // field's text does not pad month or day.
        date.updateDate(2030, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> "2030-3-5".equals(b.mboundView5.getText().toString()));
        b.mboundView10.performClick();

        Net.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent pay = shadowOf(act).getNextStartedActivity();
        assertEquals(HHPayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.get("orderid"), pay.getStringExtra("orderId"));
        assertEquals("王患者", order.get("feidaoName"));
        // The insured date is stored as a string of seconds: the date's milliseconds from
        // HHDateUtils divided by 1000.
        assertEquals(String.valueOf(HHDateUtils.timeStr2Long("2030-3-5") / 1000), order.get("feidaoTime"));
        // The ID number and phone are saved on the order's patient, not only on the order.
        assertEquals("110101199001011234", ((Map<?, ?>) order.get("patient")).get("patientCardId"));
        assertEquals("13850000093", ((Map<?, ?>) order.get("patient")).get("patientphone"));

        // turned, the screen is made again from its saved state, and 否 still pays this order
        HHInsuranceAct turned = screen.recreate().get();
        // The binding must come from the new instance, since the old activity's views went with
        // it.
        ActivityInsuranceLayoutBindingImpl t = DataBindingUtil.getBinding(((ViewGroup) turned.findViewById(android.R.id.content)).getChildAt(0));
        t.mboundView2.performClick();
        Net.await(() -> t.mboundView3.getVisibility() == View.GONE);
        t.mboundView10.performClick();
        assertEquals(order.get("orderid"), shadowOf(turned).getNextStartedActivity().getStringExtra("orderId"));
    }

    @Test
    public void inAppWebPage() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000004", "网医生");
        // This test opens pay directly from the main screen rather than through the detail.
        HHPayAct pay = openPay(main, unpaidOrder("13850000004"));
        ((ActivityHhpayBindingImpl) pay.binding).mboundView7.performClick(); // the privacy link
        // The privacy link starts the in-app browser, built here from its recorded intent.
        HHBrowserAct web = Robolectric.buildActivity(HHBrowserAct.class, shadowOf(pay).getNextStartedActivity()).setup().get();
        WebView view = web.binding.webView;
        String doctor = HHAccount.getInstance(main).getmDoctorInfo().doctorid;
        // endsWith fixes the order of the appended parameters: product id, the app marker, then
        // the doctor's id under three names.
        assertTrue(shadowOf(view).getLastLoadedUrl().endsWith("&sdkProductId=" + HHConfig.productId
                + "&from_app=hh&doctorId=" + doctor + "&user_id=" + doctor + "&uid=" + doctor));
        assertEquals("隐私政策", web.getTitle().toString());

        // the page's links: another page stays in the web view, a PDF opens the reader, close ends it
        WebViewClient client = shadowOf(view).getWebViewClient();
        String page = server.url() + "/pages/guide.html";
        String pdf = server.url() + "/pages/guide.pdf";
        // The stub page carries both a PDF link and the close link checked below.
        assertTrue(read(page).contains("href=\"" + pdf + "\"") && read(page).contains("href=\"hh://close_web\""));
        // False means the web view loads another page itself.
        assertFalse(client.shouldOverrideUrlLoading(view, page));
        // True means the app handled the link itself: a PDF URL starts the reader, passing the URL
        // as the url extra.
        assertTrue(client.shouldOverrideUrlLoading(view, pdf));
        Intent reader = shadowOf(web).getNextStartedActivity();
        assertEquals(HHPdfReader.class.getName(), reader.getComponent().getClassName());
        assertEquals(pdf, reader.getStringExtra("url"));

        // the page's file input: the gallery's pick reaches the page
        shadowOf(web.getApplication()).grantPermissions(web.getRequiredPermissions());
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, picked::set, null);
        // The chooser shows its options as a list in the window. find takes the first ListView in
        // the decor view.
        ListView sheet = find(web.getWindow().getDecorView(), ListView.class);
        // Item 0 starts a GET_CONTENT pick, so it is the gallery option.
        sheet.performItemClick(sheet, 0, 0);
        Intent gallery = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The picked image returns as the result's data and reaches the page's callback as the
        // first URI.
        shadowOf(web).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked.get()[0]);

        // share opens the share sheet
        shadowOf(web).clickMenuItem(R.id.action_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // The share sheet offers a timeline option among its views.
        assertTrue(share.isShowing() && share.findViewById(R.id.share_timeline) != null);

        // The close link is handled by the app and finishes the browser.
        assertTrue(client.shouldOverrideUrlLoading(view, "hh://close_web"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void weChatShareSendsTheWebPage() throws Exception {
        HHMainAct main = Net.login("13850000005", "享医生");
        // a live page (find's live rows open it so) carries the doctor's phone, which sharing blanks
        HHBrowser.liveWeb(main, Net.server().url() + "/pages/guide.html?userMobile=13850000005&id=3", "2026-12-20 19:00", null);
        HHBrowserAct web = Robolectric.buildActivity(HHBrowserAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        web.updateTitle("使用指南"); // the page's title, as the web view reports it
        shadowOf(web).clickMenuItem(R.id.action_share);
        // The message option shares to a chat session, as the scene checked below shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.share_message).performClick();

        // the SDK hands the request to WeChat's entry screen; WeChat itself is an outside app
        Intent wx = shadowOf(web).getNextStartedActivity();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // The request is rebuilt from the intent's extras bundle to read what was sent.
        SendMessageToWX.Req req = new SendMessageToWX.Req(wx.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("使用指南", req.message.title);
        assertEquals("2026-12-20 19:00", req.message.description);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // Only userMobile's value is emptied, and id stays as it was.
        assertTrue(url.contains("userMobile=&id=3") && !url.contains("13850000005"));
        // A thumbnail is attached to the message.
        assertTrue(req.message.thumbData.length > 0);
    }

    @Test
    public void systemBrowserOpensTheUrl() throws Exception {
        HHMainAct main = Net.login("13850000006", "浏医生");
        // The update model parsed from JSON carries the update tips and a download URL on the stub
        // server.
        HHVersionModel model = new Gson().fromJson("{\"versionUpdate\":{\"updateTips\":\"新版本\",\"downloadUrl\":\""
                + Net.server().url() + "/pages/guide.html\"}}", HHVersionModel.class);
        // The notice shows a dialog whose positive button opens the download URL in the system
        // browser with ACTION_VIEW.
        HHAppUtils.upgradeNotify(main, model);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Net.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(Net.server().url() + "/pages/guide.html"), view.getData());
    }

    @Test
    public void couponListShowsUsableThenUnusable() throws Exception {
        HHMainAct main = Net.login("13850000007", "券医生");
        // Switching to the user tab creates that fragment, which is tabs[4] below.
        main.navigation.setSelectedItemId(R.id.tab_user);
        Net.await(() -> true);
        HHUserFragment me = (HHUserFragment) main.tabs[4];
        // tapText lays out the list and clicks the row showing the coupon label.
        tapText(me.recyclerView, main.getString(R.string.hh_user_coupon));
        HHCouponListAct coupons = Robolectric.buildActivity(HHCouponListAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The adapter is only set once the coupons have loaded.
        Net.await(() -> coupons.adapter != null);
        List<HHCouponSection> rows = coupons.adapter.getItems();
        // Four rows: two usable coupons, a header row carrying only a title, and one unusable
        // coupon.
        assertEquals(4, rows.size());
        assertEquals("图文会诊立减券", rows.get(0).data.title);
        assertEquals("会诊满减券", rows.get(1).data.title);
        assertEquals(coupons.getString(R.string.hh_create_can_not_use_coupon), rows.get(2).title);
        assertEquals("新用户体验券", rows.get(3).data.title);
        // The coupon under the header is marked as not enabled.
        assertFalse(rows.get(3).data.enable);
    }

    @Test
    public void x5PageFromTheWallet() throws Exception {
        HHMainAct main = Net.login("13850000008", "钱医生");
        main.navigation.setSelectedItemId(R.id.tab_user);
        Net.await(() -> true);
        // The wallet row starts the TBS browser.
        tapText(((HHUserFragment) main.tabs[4]).recyclerView, main.getString(R.string.hh_user_money));
        Intent intent = shadowOf(main).getNextStartedActivity();
        TBSBrowser x5 = Robolectric.buildActivity(TBSBrowser.class, intent).setup().get();
        WebView view = find(x5.getWindow().getDecorView(), WebView.class);
        String loaded = shadowOf(view).getLastLoadedUrl();
        String doctor = HHAccount.getInstance(main).getmDoctorInfo().doctorid;
        // The loaded URL is web_url with "&t=" appended, and it carries the doctor's id and the
        // cached session id.
        assertTrue(loaded.startsWith(intent.getStringExtra("web_url") + "&t=")
                && loaded.contains("doctorId=" + doctor + "&sessionId=" + HHAccountCache.getSessionId()));
        // A title the page reports becomes the screen's title.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "提现");
        assertEquals("提现", x5.getTitle().toString());

        // Camera and media-read permissions are granted by name before the chooser is opened.
        shadowOf(x5.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        AtomicReference<Uri[]> picked = new AtomicReference<>();
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, picked::set, null);
        ListView sheet = find(x5.getWindow().getDecorView(), ListView.class);
        sheet.performItemClick(sheet, 0, 0);
        Intent gallery = shadowOf(x5).getNextStartedActivity();
        Uri image = Uri.parse("content://media/external/images/media/8");
        shadowOf(x5).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(image));
        // The picked image reaches the page's callback as in the in-app browser.
        assertEquals(image, picked.get()[0]);
    }

    @Test
    public void pdfViewerDownloadsOnceThenReadsTheCache() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000009", "读医生");
        // a PDF link on an in-app page opens the reader (inAppWebPage)
        HHBrowser.web(main, server.url() + "/pages/guide.html");
        HHBrowserAct web = Robolectric.buildActivity(HHBrowserAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The query is part of the URL used to derive the cache file, which is looked up for this
        // same URL below.
        String pdf = server.url() + "/pages/guide.pdf?v=2";
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, pdf);
        Intent open = shadowOf(web).getNextStartedActivity();
        File cached = new File(PdfCache.Companion.getCacheFile(main, pdf));
        // The cached file is deleted so the first open has to download.
        cached.delete();

        // the downloader's own monitor tells each download asked for and each one over: the download
        // runs on its own threads and may be over before setup() returns, so the loader's state alone
        // says nothing of whether a download was asked for
        Set<BaseDownloadTask> requested = ConcurrentHashMap.newKeySet();
        List<BaseDownloadTask> over = new CopyOnWriteArrayList<>();
        // The global monitor stays installed until the finally block releases it, so later tests
        // are not counted.
        FileDownloadMonitor.setGlobalMonitor(new FileDownloadMonitor.IMonitor() {
            @Override public void onRequestStart(int count, boolean serial, FileDownloadListener listener) {}
            @Override public void onRequestStart(BaseDownloadTask task) { requested.add(task); }
            @Override public void onTaskBegin(BaseDownloadTask task) {}
            @Override public void onTaskStarted(BaseDownloadTask task) {}
            @Override public void onTaskOver(BaseDownloadTask task) { over.add(task); }
        });
        try {
            HHPdfReader first = Robolectric.buildActivity(HHPdfReader.class, open).setup().get();
            // The request is counted while setup runs, even if the download itself finishes later.
            assertEquals("the first open downloads", 1, requested.size());
            // the downloader hands its messages on in short delayed batches: the main looper's clock runs on
            Net.await(() -> {
                // Each poll moves the main looper's clock on by 50 ms, so the downloader's delayed
                // messages are delivered.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return !over.isEmpty() && first.mBinding.loadingView.getVisibility() != View.VISIBLE;
            });
            assertEquals("completed", FileDownloadStatus.completed, over.get(0).getStatus());
            // The cached bytes must match the server's PDF exactly.
            assertArrayEquals(guidePdf(), java.nio.file.Files.readAllBytes(cached.toPath()));

            HHPdfReader second = Robolectric.buildActivity(HHPdfReader.class, open).setup().get();
            // The count stays at 1 because the second reader finds the cached file and asks for no
            // download.
            assertEquals("the second open downloads nothing", 1, requested.size());
            assertTrue("shown from the cache at once", second.mBinding.loadingView.getVisibility() != View.VISIBLE);
        } finally {
            FileDownloadMonitor.releaseGlobalMonitor();
        }
    }

    @Test
    public void aSharedPdfIsCopiedIntoTheCache() throws Exception {
        HHMainAct main = Net.login("13850000010", "存医生");
        Uri uri = Uri.parse("content://pacs.test.files/docs/report.pdf");
        byte[] bytes = guidePdf();
        // The shadow resolver serves this stream for the URI. A ByteArrayInputStream can be read
        // only once.
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // The file the cache keeps under the name report.pdf. It is deleted so the copy made below
        // can be seen.
        File cached = new File(PdfCache.Companion.getCacheNameFile(main, "report.pdf"));
        cached.delete();
        // another app shares a PDF: the system opens the app's share target with it
        Robolectric.buildActivity(SelectOrderAct.class, new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")).setup();
        // The wait ends once the copy has reached the full length.
        Net.await(() -> cached.length() == bytes.length);
        assertArrayEquals(bytes, java.nio.file.Files.readAllBytes(cached.toPath()));
    }

    private static byte[] guidePdf() throws Exception {
        // The stub server's PDF bytes, used as the expected content.
        try (InputStream in = new URL(Net.server().url() + "/pages/guide.pdf").openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Depth-first and in child order, checking the root itself first. It returns the first match,
     * or null when no view of the type is found.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View v, String text) {
        // contentEquals compares the text's characters, so a styled CharSequence still matches.
        // Any TextView anywhere below the view counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Taps the list row that shows the text. */
    private static void tapText(RecyclerView list, String text) {
        // A 6000 px height lays out rows far down the user tab. Only laid-out children are
        // searched, so a row below that height is not found and the error is thrown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String read(String url) throws Exception {
        // Fetches a URL's body as UTF-8 text, used to check the stub pages' content.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
