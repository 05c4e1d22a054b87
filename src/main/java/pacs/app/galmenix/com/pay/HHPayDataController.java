/*
 * Sends the network requests for paying one order, whose id is fixed at construction, and caches
 * each reply for the next step. The pay-check order feeds isNeedPay, requestPayWays,
 * buildPayParams and polling. The ways reply feeds the icons, pay-type selection and the pay
 * number, and the selected type supplies the web pay URL. So calls must follow that order, and
 * getters used early throw on the missing reply. loopCheckPaySuccess polls payment success on a
 * timer; failures, replies and limits all go through reportLoop, which informs the listener at
 * most once per loop.
 */
package pacs.app.galmenix.com.pay;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHGsonRequest;

import com.android.volley.VolleyError;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPayParamte;
import pacs.app.galmenix.com.pay.model.HHOrderPayCheckModel;
import pacs.app.galmenix.com.pay.model.HHOrderPayInfoModel;
import pacs.app.galmenix.com.pay.model.HHOrderPayWaysModel;
import pacs.app.galmenix.com.pay.model.HHPayCheckSuccessModel;
import pacs.app.galmenix.com.pay.model.HHPaySelectTypeModel;
import pacs.app.galmenix.com.pay.model.HHPayTypeInfo;
import pacs.app.galmenix.com.pay.request.HHCheckPaySuccessConfig;
import pacs.app.galmenix.com.pay.request.HHOrderPayCheckRequest;
import pacs.app.galmenix.com.pay.request.HHOrderPayGetWayRequest;
import pacs.app.galmenix.com.pay.request.HHOrderPayInfoConfig;
import pacs.app.galmenix.com.pay.request.HHSelectPayTypeConfig;
import pacs.app.galmenix.com.pay.request.HHUploadUserSignConfig;

public class HHPayDataController extends HHDataController<HHOrderPayInfoModel> {

    private final String mOrderId;

    private HHConsulationModel mOrderInfo;

    private HHOrderPayWaysModel mPayWays;

    private HHPaySelectTypeModel mSelectPayType;

    private HHDataControllerListener mLoopListener;

    private Timer mLoopTimer;

    private int mCheckFailCount;

    // Set once the running loop has reported; later replies of that loop are dropped.
    private boolean mLoopReported;

    public HHPayDataController(Context context, String orderId) {
        super(context);
        mOrderId = orderId;
    }

    public void requestOrderPayInfo(HHDataControllerListener listener) {
        ImmutableMap params = ImmutableMap.of(
                "orderId", mOrderId);
        HHOrderPayInfoConfig config = new HHOrderPayInfoConfig(params);
        // The base request fills mData, which the activity reads after a successful reply and
        // buildPayParams reads for hidePrice.
        request(config, listener);
    }

    public void updateSignUrl(HHDataControllerListener listener,
                              String signUrl) {
        // ImmutableMap.of rejects null values, so a null sign URL or order id throws here instead
        // of sending a request.
        ImmutableMap params = ImmutableMap.of(
                "order_id", mOrderId,
                "sign_url", signUrl,
                "sign_version", "1"
        );
        HHUploadUserSignConfig config = new HHUploadUserSignConfig(params);
        addRequest(new HHGsonRequest<>(config,
                model -> listener.onResult(true, "")
                , createErrorListener(listener)));
    }

    public void payCheck(String couponId,
                         String patientPhone,
                         HHDataControllerListener listener) {
        // Without a phone, the header stays null and the body carries an empty phone.
        ImmutableMap header = null;
        if (!TextUtils.isEmpty(patientPhone)) {
            header = ImmutableMap.of("patientPhone", patientPhone);
        }
        HHOrderPayCheckRequest paycheck = new HHOrderPayCheckRequest(header, buildPayCheckParams(couponId, patientPhone));
        addRequest(new HHGsonRequest<HHOrderPayCheckModel>(paycheck
                , model -> onPayCheckResponse(listener, model)
                , createErrorListener(listener)));
    }

    public final void onPayCheckResponse(HHDataControllerListener listener, HHOrderPayCheckModel result) {
        // This order is what isNeedPay, requestPayWays, buildPayParams and checkPaySuccess rely
        // on, so payCheck must succeed first.
        this.mOrderInfo = result.order;
        listener.onResult(true, "");
    }

    public boolean isNeedPay() {
        // Example: needPayMoney 0 or no order yet gives false; 30 gives true.
        return null != this.mOrderInfo && this.mOrderInfo.needPayMoney > 0;
    }

    public void requestPayWays(HHDataControllerListener listener) {
        // Without an order or its pay parameters, no request is sent and the listener is never
        // called.
        if (null != this.mOrderInfo && null != this.mOrderInfo.payParamte) {
            HHOrderPayGetWayRequest getWay = new HHOrderPayGetWayRequest(buildPayParams());
            addRequest(new HHGsonRequest<HHOrderPayWaysModel>(getWay
                    , model -> onPayWaysResponse(listener, model)
                    , createErrorListener(listener)));
        }
    }

    public final void onPayWaysResponse(HHDataControllerListener listener, HHOrderPayWaysModel model) {
        mPayWays = model;
        listener.onResult(true, null);
    }

    public boolean loadPayWays() {
        return null != mPayWays;
    }

    public ArrayList<String> getPayWayIcons() {
        ArrayList<String> urls = Lists.newArrayList();
        // Icons keep the pay list's order, so a position chosen from them is also a valid index
        // for getSelectPayType.
        ArrayList<HHPayTypeInfo> infos = mPayWays.paylist;
        for (HHPayTypeInfo info : infos) {
            urls.add(info.icon_url);
        }
        return urls;
    }

    public void requestPayType(int index, HHDataControllerListener listener) {
        HHPayTypeInfo info = getSelectPayType(index);
        HHSelectPayTypeConfig config = new HHSelectPayTypeConfig(ImmutableMap.of(
                "pay_no", mPayWays.order.pay_no,
                "pay_code", info.pay_code
        ));
        addRequest(new HHGsonRequest<HHPaySelectTypeModel>(config
                , model -> onSelectPayTypeResponse(listener, model)
                , createErrorListener(listener)));
    }

    public final void onSelectPayTypeResponse(HHDataControllerListener listener, HHPaySelectTypeModel model) {
        mSelectPayType = model;
        listener.onResult(true, null);
    }

    public HHPayTypeInfo getSelectPayType(int index) {
        return mPayWays.paylist.get(index);
    }

    public String getPayUrl() {
        // Null until requestPayType has succeeded.
        return mSelectPayType.pay_url;
    }

    public void loopCheckPaySuccess(HHDataControllerListener listener) {
        // Per-loop state is reset so a new loop starts with no failures and can report once.
        mLoopListener = listener;
        mCheckFailCount = 0;
        mLoopReported = false;
        // A daemon timer does not keep the process alive; the first check runs at once, then every
        // 5000 ms.
        mLoopTimer = new Timer(true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                checkPaySuccess();
            }
        };
        int period = 5000;
        mLoopTimer.schedule(task, 0, period);
    }

    public void releaseLoop() {
        if (null != mLoopTimer) {
            // Cancelling stops future ticks, but replies already in flight can still arrive;
            // mLoopReported makes those later replies no-ops.
            mLoopTimer.cancel();
            mLoopTimer = null;
        }
    }

    public void cancelPay() {
        // Clearing the ways makes loadPayWays false, so the next showPayWays fetches them again.
        mPayWays = null;
    }

    public final void checkPaySuccess() {
        if (null != mOrderInfo && null != mOrderInfo.payParamte) {
            // Failures are counted as replies arrive, so the first tick that finds 13 or more
            // recorded failures ends the loop with a failure report.
            if (mCheckFailCount > 12) {
                reportLoop(false, "支付可能发生错误");
            } else {
                HHPayParamte payParamte = mOrderInfo.payParamte;
                HHCheckPaySuccessConfig config = new HHCheckPaySuccessConfig(ImmutableMap.of(
                        "orderId", mOrderId,
                        "transId", payParamte.transId
                ));
                addRequest(new HHGsonRequest<HHPayCheckSuccessModel>(config
                        , this::onCheckPaySuccess
                        , this::onCheckPayError));
            }
        } else {
            Logger.e("checkPaySuccess error data");
            reportLoop(false, "支付数据为空");
        }
    }

    // The timer thread (failures) and the main thread (replies) both report here; only the first
    // report of a loop counts.
    private synchronized void reportLoop(boolean success, String message) {
        // The timer is released before the flag check, so even a duplicate report stops further
        // ticks.
        releaseLoop();
        if (mLoopReported) return;
        mLoopReported = true;
        mLoopListener.onResult(success, message);
    }

    public final void onCheckPaySuccess(HHPayCheckSuccessModel result) {
        // A negative reply is counted as a failure and polling continues.
        boolean success = result.success();
        if (success) {
            reportLoop(true, null);
        } else {
            ++mCheckFailCount;
        }
    }

    public final void onCheckPayError(VolleyError error) {
        // Network errors count the same as negative replies.
        ++mCheckFailCount;
    }


    public final ImmutableMap buildPayParams() {
        HHPayParamte payParamte = mOrderInfo.payParamte;
        ImmutableMap.Builder params = ImmutableMap.builder();
        // Guava's builder rejects null values, so every one of these pay parameters must be set;
        // "body" reuses extra_body.
        params.put("trade_no", payParamte.transId)
                .put("total_fee", payParamte.feePay)
                .put("seller_id", payParamte.paySellerId)
                .put("coop_id", payParamte.coopId)
                .put("subject", payParamte.subject)
                .put("notify_url", payParamte.notify_url)
                .put("extra_body", payParamte.extra_body)
                .put("sign", payParamte.sign)
                .put("body", payParamte.extra_body);

        // Needs the pay info loaded through requestOrderPayInfo; hidden-price orders add
        // virtual_payment 1.
        if (mData.order.hidePrice) {
            params.put("virtual_payment", 1);
        }
        return params.build();
    }

    public final ImmutableMap buildPayCheckParams(String couponId, String patientPhone) {
        // Missing values become empty strings because ImmutableMap.of rejects nulls.
        if (TextUtils.isEmpty(couponId)) {
            couponId = "";
        }
        if (TextUtils.isEmpty(patientPhone)) {
            patientPhone = "";
        }
        return ImmutableMap.of(
                "orderId", mOrderId,
                "couponId", couponId,
                "patientPhone", patientPhone
        );
    }


}
