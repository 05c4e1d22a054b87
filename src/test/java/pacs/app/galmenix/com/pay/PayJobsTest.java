package pacs.app.galmenix.com.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.galmenix.com.hhsdk.account.HHAccount;
import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.databinding.ActivityHhpayBindingImpl;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.server.StubServer;

/** The pay, cashier, insurance, browser, PDF and share jobs, and the coupon list, from the start. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * An order that waits for payment, as the editor's submit (issue 13's job) writes it into the
     * one order store, with HHConsulationModel's fields.
     */
    private static Map<String, Object> unpaidOrder(StubServer server, HHMainAct main) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("doctorid", HHAccount.getInstance(main).getmDoctorInfo().doctorid);
        order.put("expertid", "E1001");
        order.put("provideType", "normal");
        order.put("price", 200f);
        order.put("needPayMoney", 200f);
        order.put("ispay", 0);
        Map<String, Object> patient = new LinkedHashMap<>();
        patient.put("name", "王患者");
        order.put("patient", patient);
        return server.orders.add(order);
    }

    /** Opens pay the way the detail's pay menu does (HHConsultationRoute.pay with the order). */
    private static HHPayAct openPay(HHMainAct main, Map<String, Object> order) throws Exception {
        HHConsulationModel model = new Gson().fromJson(new Gson().toJson(order), HHConsulationModel.class);
        HHConsultationRoute.pay(main, model, 21);
        HHPayAct pay = Robolectric.buildActivity(HHPayAct.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Net.await(() -> pay.dataController.isNeedPay());
        return pay;
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The patient's phone typed, a signature drawn, submitted, and the first pay way picked. */
    private static Intent signAndPickWay(HHPayAct pay, String phone) throws Exception {
        ActivityHhpayBindingImpl b = (ActivityHhpayBindingImpl) pay.binding;
        b.mboundView3.setText(phone);
        pay.binding.signView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pay.binding.signView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 60, 40, 0));
        b.mboundView10.performClick();
        Net.await(() -> pay.payWaysView != null);
        tapRow(pay.payWaysView.binding.recyclerView, 0);
        Net.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        return shadowOf(pay).getNextStartedActivity();
    }

    @Test
    public void signAndPayWithACoupon() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000001", "付医生");
        Map<String, Object> order = unpaidOrder(server, main);
        HHPayAct pay = openPay(main, order);
        ActivityHhpayBindingImpl b = (ActivityHhpayBindingImpl) pay.binding;
        assertEquals("¥200.00", b.mboundView1.getText().toString());

        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_phone), ShadowToast.getTextOfLatestToast());
        b.mboundView3.setText("1385000000");
        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_phone), ShadowToast.getTextOfLatestToast());
        b.mboundView3.setText("13850000091");
        b.mboundView10.performClick();
        assertEquals(pay.getString(R.string.hh_empty_patient_sign), ShadowToast.getTextOfLatestToast());

        // the coupon sheet: usable ones first; the second takes 80 off
        b.mboundView4.performClick();
        tapRow(pay.couponView.binding.recyclerView, 1);
        Net.await(() -> true);
        assertEquals("¥120.00", b.mboundView2.getText().toString());

        Intent cashier = signAndPickWay(pay, "13850000091");
        assertEquals(HHWebPayAct.class.getName(), cashier.getComponent().getClassName());
        assertTrue(cashier.getStringExtra("web_url").startsWith(server.url() + "/cashier/P"));
        assertTrue(String.valueOf(order.get("signiture")).startsWith(server.url() + "/files/"));
        assertEquals("13850000091", ((Map<?, ?>) order.get("patient")).get("patientphone"));
        Map<String, Object> payment = server.pays.payments.values().stream()
                .filter(p -> order.get("orderid").equals(p.get("orderId")) && "wxpay".equals(p.get("pay_code")))
                .findFirst().get();
        assertEquals(120f, (Float) payment.get("fee"), 0.001);
        assertEquals("102", payment.get("couponId"));
    }

    @Test
    public void theCashierEndsAndThePaymentArrivesOnlyWhenPaid() throws Exception {
        StubServer server = Net.server();
        HHMainAct main = Net.login("13850000002", "付医生");
        Map<String, Object> order = unpaidOrder(server, main);
        HHPayAct pay = openPay(main, order);
        Intent cashier = signAndPickWay(pay, "13850000092");

        HHWebPayAct web = Robolectric.buildActivity(HHWebPayAct.class, cashier).setup().get();
        WebView view = web.binding.webView;
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded.startsWith(cashier.getStringExtra("web_url") + "?") && loaded.contains("sdkProductId="));
        String page = read(loaded);
        assertTrue(page.contains("<title>收银台</title>") && page.contains("href=\"quit://pay_done\""));
        // the doctor taps the page's link back to the app
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "quit://pay_done");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

        shadowOf(pay).receiveResult(cashier, Activity.RESULT_OK, null);
        Thread.sleep(500);
        Net.await(() -> true);
        assertFalse("unpaid: the app keeps waiting", pay.isFinishing());
        assertEquals(0, order.get("ispay"));

        server.pays.markPaid(String.valueOf(order.get("orderid")));
        Net.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(pay.getString(R.string.hh_pay_success_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(1, order.get("ispay"));
        assertTrue(read(loaded).contains("<title>quit_pay_success</title>"));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
