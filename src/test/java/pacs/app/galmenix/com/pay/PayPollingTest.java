/*
 * Drives HHPayDataController by hand to check its payment wait and its checks before paying.
 * polling() feeds the controller a check answer, starts the wait and stops its timer. Each test
 * then pushes error and success replies straight into onCheckPayError and onCheckPaySuccess, and
 * reads the outcome that the wait's callback wrote into an AtomicReference. The other tests call
 * isNeedPay after onPayCheckResponse, and buildPayCheckParams directly, with no request made.
 */
package pacs.app.galmenix.com.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.VolleyError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import pacs.app.galmenix.com.Net;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPayParamte;
import pacs.app.galmenix.com.pay.model.HHOrderPayCheckModel;
import pacs.app.galmenix.com.pay.model.HHPayCheckSuccessModel;

/** The pay flow's checks before paying, and how it waits for the payment to arrive. */
@RunWith(RobolectricTestRunner.class)
public class PayPollingTest {

    /**
     * Builds a check answer whose order owes due and carries a pay parameter with transId T1. A
     * due of 0 owes nothing, while 0.5 and 30 each owe an amount.
     */
    private static HHOrderPayCheckModel checked(float due) {
        HHOrderPayCheckModel model = new HHOrderPayCheckModel();
        model.order = new HHConsulationModel();
        model.order.needPayMoney = due;
        model.order.payParamte = new HHPayParamte();
        model.order.payParamte.transId = "T1";
        return model;
    }

    /** Starts the loop and stops its timer at once, so the test drives each check itself. */
    private static HHPayDataController polling(AtomicReference<String> result) {
        HHPayDataController dc = new HHPayDataController(RuntimeEnvironment.getApplication(), "O1");
        // Feeds a check answer owing 30 before the wait starts, so the wait has an order to check;
        // this callback's result is never examined.
        dc.onPayCheckResponse((ok, msg) -> { }, checked(30));
        // The wait's callback writes "ok:msg" into result, so each assertion compares one string,
        // for example "true:null" for a success with no message.
        dc.loopCheckPaySuccess((ok, msg) -> result.set(ok + ":" + msg));
        dc.releaseLoop();
        return dc;
    }

    @Test
    public void givesUpOnTheCheckAfterThirteenFailures() throws Exception {
        // Net.server() is called only for its effect; the server it returns is not read in this
        // test.
        Net.server();
        AtomicReference<String> result = new AtomicReference<>();
        HHPayDataController dc = polling(result);
        // Twelve errors plus the not-paid reply below make thirteen failed checks, yet result
        // stays null: the wait has not ended yet.
        for (int i = 0; i < 12; i++) dc.onCheckPayError(new VolleyError("no"));
        // payStatus is left at its default, so this reply means not paid yet.
        HHPayCheckSuccessModel notYet = new HHPayCheckSuccessModel();
        dc.onCheckPaySuccess(notYet);
        assertEquals(null, result.get());
        // The check after thirteen failures ends the wait with false and the controller's error
        // text.
        dc.checkPaySuccess();
        assertEquals("false:支付可能发生错误", result.get());
        HHPayCheckSuccessModel paid = new HHPayCheckSuccessModel();
        paid.payStatus = 1;
        dc.onCheckPaySuccess(paid); // a late reply of the loop that gave up
        // The ended wait ignores the late paid reply, so the failure result is not overwritten
        // with success.
        assertEquals("false:支付可能发生错误", result.get());
        AtomicReference<String> again = new AtomicReference<>();
        // A new wait on the same controller must restart the failure count that the earlier wait
        // left at thirteen.
        dc.loopCheckPaySuccess((ok, msg) -> again.set(ok + ":" + msg));
        dc.releaseLoop();
        dc.checkPaySuccess(); // a new wait counts its failures from zero
        // Had the count carried over, this one check would already have ended the new wait with
        // false.
        assertEquals(null, again.get());
    }

    @Test
    public void aPaidAnswerEndsTheWaitWithSuccess() throws Exception {
        Net.server();
        AtomicReference<String> result = new AtomicReference<>();
        HHPayDataController dc = polling(result);
        // One earlier failure does not keep a later paid reply from ending the wait.
        dc.onCheckPayError(new VolleyError("no"));
        HHPayCheckSuccessModel paid = new HHPayCheckSuccessModel();
        paid.payStatus = 1;
        dc.onCheckPaySuccess(paid);
        // A paid reply gives no message, so the callback receives null and the string reads
        // "true:null".
        assertEquals("true:null", result.get());
    }

    @Test
    public void onlyAnAmountDueNeedsPaying() {
        HHPayDataController dc = new HHPayDataController(RuntimeEnvironment.getApplication(), "O1");
        // With no check answer yet, the controller reports nothing to pay; a due of 0 still
        // reports nothing, and any positive due, even 0.5, needs paying.
        assertFalse(dc.isNeedPay());
        dc.onPayCheckResponse((ok, msg) -> { }, checked(0));
        assertFalse(dc.isNeedPay());
        dc.onPayCheckResponse((ok, msg) -> { }, checked(0.5f));
        assertTrue(dc.isNeedPay());
    }

    @Test
    public void payCheckSendsEmptyCouponAndPhoneRatherThanNothing() {
        HHPayDataController dc = new HHPayDataController(RuntimeEnvironment.getApplication(), "O1");
        // A null coupon and an empty phone both go out as empty strings, so both keys are present
        // instead of absent.
        Map<?, ?> params = dc.buildPayCheckParams(null, "");
        assertEquals("O1", params.get("orderId"));
        assertEquals("", params.get("couponId"));
        assertEquals("", params.get("patientPhone"));
        // A given phone passes through unchanged; the coupon value C9 is not asserted here.
        assertEquals("13800000000", dc.buildPayCheckParams("C9", "13800000000").get("patientPhone"));
    }
}
