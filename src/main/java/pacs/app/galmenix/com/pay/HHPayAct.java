/*
 * Drives paying for one order, whose id comes from the launching intent's "orderId" extra. After
 * loading pay info, the screen fills the view model and runs a pay check. If the order needs
 * payment and the signature is confirmed, it offers payment ways in a bottom sheet. A chosen way
 * opens a web payment screen, and its result starts polling for success. Submitting first
 * validates phone and signature, optionally records protocol agreement, then either uploads the
 * drawn signature or reuses the stored one before re-running the pay check. Progress shown at the
 * start of each chain is dismissed by whichever callback ends it.
 */
package pacs.app.galmenix.com.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.byox.drawview.enums.DrawingCapture;
import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;
import pacs.app.galmenix.com.coupon.widget.HHUseCouponListener;
import pacs.app.galmenix.com.coupon.widget.HHUseCouponView;
import pacs.app.galmenix.com.databinding.ActivityHhpayBinding;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploadResponse;
import pacs.app.galmenix.com.pay.widget.HHPayWaysView;
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHPayAct extends HHBindActivity {
    public ActivityHhpayBinding binding;

    public HHPayViewModel viewModel;

    public HHUseCouponView couponView;

    public HHPayWaysView payWaysView;

    public HHPayDataController dataController;

    public HHProtocolDataController protocolDataController;

    /**
     * Created lazily for the pay protocol type; submitSign reads its mData once the request made
     * by requestProtocol has filled it.
     */
    public final HHProtocolDataController getProtocolDataController() {
        if (null == protocolDataController) {
            protocolDataController = new HHProtocolDataController(this, HHProtocolDataController.ProtocolType.pay.getTypeValue());
        }
        return protocolDataController;
    }

    public void initViews() {
        setupToolbar(binding.toolbar);
        onReady();

        //签名面板
        binding.signView.setOnDrawViewListener(new DrawView.OnDrawViewListener() {
            @Override
            public void onStartDrawing() {
                // The first stroke marks the signature present, which canSubmit requires before
                // payment can go on.
                viewModel.hasSign.set(true);
            }

            @Override
            public void onEndDrawing() {

            }

            @Override
            public void onClearDrawing() {
            }

            @Override
            public void onRequestText() {

            }
        });

        // The view model is created only here, so the drawing listener above must not fire before
        // this runs; binding it afterwards wires the three click listeners into the layout.
        bindViewModel();
        binding.setViewModel(viewModel);

    }

    private void bindViewModel() {
        viewModel = new HHPayViewModel(this);
        viewModel.resignClickListener = this::onResignClick;
        viewModel.couponClickListener = this::onCouponClick;
        viewModel.submitClickListener = this::onSubmitClick;
    }

    private void onResignClick(View view) {
        resetSign();
    }

    public final void onCouponClick(View view) {
        showCouponList();
    }

    public final void onSubmitClick(View view) {
        submitSign();
    }

    private void initData() {
        // The controller must exist before either request below, since both callbacks and every
        // later step read it.
        dataController = new HHPayDataController(this, getIntent().getStringExtra("orderId"));
        requestOrderPayInfo();

        requestProtocol();
    }

    public final void requestOrderPayInfo() {
        // On success this progress stays up until the pay-check chain started by checkPay
        // dismisses it.
        showProgressWithLabel(null);
        dataController.requestOrderPayInfo((result, msg) -> {
            if (result) {
                setupSignView();
                checkPay();
            } else {
                showError(msg);
            }
        });
    }


    public final void requestProtocol() {
        // The reply is not acted on here; submitSign later reads the loaded protocol, if any, from
        // the controller's mData.
        getProtocolDataController().getProtocol((result, msg) -> {
        });
    }

    private void submitSign() {
        // canPay shows its own toast when the phone or signature is missing.
        if (!viewModel.canPay()) {
            return;
        }

        // Agreement is sent only for a loaded protocol with a positive id and a version, and with
        // a null listener, so payment continues without waiting for it.
        if (null != getProtocolDataController().mData && getProtocolDataController().mData.id > 0 && null != getProtocolDataController().mData.version) {
            AgreeProtocolDC agreeProtocolDC = new AgreeProtocolDC(this);
            agreeProtocolDC.agreeProtocol(getProtocolDataController().mData.id, getProtocolDataController().mData.version, null);
        }

        showProgressWithLabel(null);
        // No upload is needed when the server already holds a signature or this one was already
        // submitted; then the sign is just marked confirmed and the pay check reruns.
        if (viewModel.needUploadSign()) {
            Bitmap bitmap = (Bitmap) binding.signView.createCapture(DrawingCapture.BITMAP);
            // The upload outcome arrives through the listener registered in setupSignView, which
            // continues with updateSignUrl.
            viewModel.uploadSign(bitmap);
        } else {
            viewModel.updateSign();
            checkPay();
        }
    }

    public final void setupSignView() {
        // True when the order already carries a stored signature: the pad is locked and the stored
        // image is loaded instead.
        if (viewModel.setmPayInfo(dataController.mData)) {
            binding.signView.setEnabled(false);
            Glide.with(this).load(viewModel.getSignUrl()).apply(HImageUtils.getImageLoadOptions()).into(binding.signImage);
        }
        viewModel.setUploadListener(new HHUploadListener() {
            @Override
            public void onFail(String message, String url) {
                dismissProgress();
                showToast(message);
            }

            @Override
            public void onSuccess(HHUploadResponse result) {
                // The uploaded file key is sent to the server as the order's signature URL.
                updateSignUrl(result.file_key);
            }

            @Override
            public void onProgress(int cur, String url) {

            }
        });
    }

    private void resetSign() {
        binding.signView.restartDrawing();
        viewModel.reSign();
        // Re-enables the pad, which setupSignView may have disabled for a stored signature.
        binding.signView.setEnabled(true);
    }

    public final void checkPay() {
        // A null coupon id or empty phone is turned into an empty string by the controller; the
        // phone is also sent as a header when present.
        dataController.payCheck(viewModel.couponId, (String) viewModel.patientPhone.get(), this::onPayCheck);
    }

    public final void onPayCheck(boolean result, String msg) {
        if (result) {
            handlePayState();
        } else {
            showError(msg);
        }
    }

    public final void handlePayState() {
        // Example: a needPayMoney of 0 finishes successfully at once; a positive amount before the
        // signature is confirmed only hides progress and waits for submit.
        if (dataController.isNeedPay()) {
            if (viewModel.signConfirmed) {
                showPayWays();
            } else {
                dismissProgress();
            }
        } else {
            dismissProgress();
            onPaySuccess();
        }
    }

    public final void showPayWays() {
        // Cached ways are shown directly; otherwise they are fetched and this method is called
        // again from the fetch callback.
        if (dataController.loadPayWays()) {
            dismissProgress();
            if (null == payWaysView) {
                initPayWaysView();
            }
            // The sheet view is built once and reused until a cancelled web payment clears it.
            binding.bottomSheet.showWithSheetView(payWaysView);
        } else {
            requestPayWays();
        }
    }

    public final void requestPayWays() {
        showProgressWithLabel(null);
        dataController.requestPayWays((result, msg) -> {
            dismissProgress();
            if (result) {
                showPayWays();
            } else {
                showToast(msg);
            }
        });
    }


    public final void initPayWaysView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View wayView = inflater.inflate(R.layout.hh_pay_create_ways_view, binding.bottomSheet, false);
        payWaysView = wayView.findViewById(R.id.pay_ways);

        payWaysView.setData(dataController.getPayWayIcons());
        // The index is a position in the icon list, which follows the controller's pay list order,
        // so requestPayType maps it back to the same way.
        payWaysView.selectListener = index -> {
            binding.bottomSheet.dismissSheet();
            requestPayType(index);
        };
    }

    public final void requestPayType(int index) {
        showProgressWithLabel(null);
        dataController.requestPayType(index, ((result, msg) -> {
            dismissProgress();
            if (result) {
                openWebPay();
            } else {
                showToast(msg);
            }
        }));
    }

    public final void openWebPay() {
        Intent webPay = new Intent(this, HHWebPayAct.class);
        webPay.putExtra("web_url", dataController.getPayUrl());
        // Request code 101 is matched in onActivityResult to tell this payment's result apart.
        startActivityForResult(webPay, 101);
    }


    public final void showCouponList() {
        // False both before pay info loads and when the order has no coupons.
        if (viewModel.haveCouponList()) {
            if (null == couponView) {
                initCouponView();
            }
            binding.bottomSheet.showWithSheetView(couponView);
        } else {
            showToast("无更多可用");
        }
    }

    public final void initCouponView() {
        LayoutInflater inFlater = LayoutInflater.from(this);
        View view = inFlater.inflate(R.layout.hh_pay_coupon_layout, binding.bottomSheet, false);
        couponView = view.findViewById(R.id.coupon_view);

        // The list is captured when the sheet is first built; later opens reuse it.
        couponView.setData(viewModel.getCouponlist());
        couponView.listener = new HHUseCouponListener() {
            @Override
            public void cancel() {
                binding.bottomSheet.dismissSheet();
            }

            @Override
            public void select(HHCouponModel model) {
                // Only the coupon id and the displayed price change here; the server sees the
                // coupon at the next checkPay.
                viewModel.setCoupon(model);
                binding.bottomSheet.dismissSheet();
            }
        };
    }


    private void showError(String msg) {
        dismissProgress();
        showToast(msg);
    }


    private void updateSignUrl(String signUrl) {
        dataController.updateSignUrl((result, msg) -> {
            if (result) {
                // Reached only with result true, so onSignUrlUpdated always takes its success
                // branch from here.
                onSignUrlUpdated(result, msg);
            } else {
                showError(msg);
            }
        }, signUrl);
    }

    public final void onSignUrlUpdated(boolean result, String msg) {
        if (result) {
            // Marking the sign confirmed lets handlePayState proceed to the payment ways after
            // this check.
            viewModel.updateSign();
            checkPay();
        } else {
            showError(msg);
        }
    }

    public final void startLoopCheckPay() {
        showProgressWithLabel(null);
        dataController.loopCheckPaySuccess((result, msg) -> {
            // Failure reports can come from the controller's timer thread, so the result is posted
            // to the main thread before touching the UI.
            binding.contentLayout.post(() -> onLoopCheckResult(result, msg));
        });
    }

    public final void onLoopCheckResult(boolean result, String msg) {
        dismissProgress();
        if (result) {
            onPaySuccess();
        } else {
            showToast(msg);
        }
    }

    public final void onPaySuccess() {
        // The caller receives RESULT_OK before this screen closes.
        setResult(RESULT_OK);
        showToast(getString(R.string.hh_pay_success_tips));
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, poll the server until payment is confirmed; otherwise drop the ways view and
        // cached ways so the next attempt fetches them afresh.
        if (101 == requestCode) {
            if (RESULT_OK == resultCode) {
                startLoopCheckPay();
            } else {
                payWaysView = null;
                dataController.cancelPay();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initViews uses it, and initViews must create the view
        // model before initData's callbacks use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhpay);
        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        // The 5-second payment check must not outlive the screen.
        if (dataController != null) dataController.releaseLoop();
        super.onDestroy();
    }
}
