/*
 * Holds the pay screen's bound state: observable price, amount-due, phone and coupon texts,
 * signature flags and the click listeners the layout binds. hasSign means a signature is drawn or
 * stored, and signUploaded means the server already has one. signSubmitted and signConfirmed are
 * set by updateSign once a submit has gone through. canPay gates submission on an 11-character
 * phone and a present signature. Choosing a coupon recomputes the displayed amount locally, while
 * the chosen id is sent by the next pay check.
 */
package pacs.app.galmenix.com.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;
import pacs.app.galmenix.com.media.HHUploadListener;
import pacs.app.galmenix.com.media.HHUploader;
import pacs.app.galmenix.com.pay.model.HHOrderPayInfoModel;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.utils.HFileUtils;
import pacs.app.galmenix.com.utils.HImageUtils;

public class HHPayViewModel {

    public final ObservableBoolean hasSign = new ObservableBoolean();

    public final ObservableBoolean signUploaded = new ObservableBoolean();
    /** The doctor agreed to the signature protocol (the commit-sign screen's checkbox). */
    public final ObservableBoolean hhAgree = new ObservableBoolean();

    public final ObservableField priceText = new ObservableField();

    public final ObservableField needPayText = new ObservableField();

    public final ObservableField patientPhone = new ObservableField();

    public final ObservableField couponText = new ObservableField();

    public final ObservableBoolean loading = new ObservableBoolean();

    public final Context context;

    public HHOrderPayInfoModel payInfo;

    public HHUploader uploader;

    public String couponId;

    public boolean signSubmitted = false;

    /**
     * handlePayState offers payment ways only when this is true; reSign clears signSubmitted but
     * leaves this flag as it is.
     */
    public boolean signConfirmed = false;

    public View.OnClickListener resignClickListener;

    public View.OnClickListener couponClickListener;

    public View.OnClickListener submitClickListener;

    public HHPayViewModel(Context context) {
        this.context = context;
        uploader = new HHUploader();
        couponText.set(context.getString(R.string.hh_un_select_coupon));
        loading.set(false);
    }

    public boolean setmPayInfo(HHOrderPayInfoModel mPayInfo) {
        this.payInfo = mPayInfo;
        // Hidden-price orders show the alias text in place of a formatted amount.
        priceText.set(mPayInfo.order.hidePrice ? mPayInfo.order.priceAlias : context.getString(R.string.hh_pay_show_price, mPayInfo.order.price));
        needPayText.set(mPayInfo.order.hidePrice ? mPayInfo.order.priceAlias : context.getString(R.string.hh_pay_show_price, mPayInfo.order.needPayMoney));
        patientPhone.set(mPayInfo.order.patient.patientphone);
        // A non-empty stored signature counts as drawn and uploaded; returning true tells the
        // caller to display it.
        if (!TextUtils.isEmpty(mPayInfo.order.signiture)) {
            hasSign.set(true);
            signUploaded.set(true);
            return true;
        }
        return false;
    }

    public boolean needUploadSign() {
        // Example: a stored signature makes this false; after reSign both flags are cleared and it
        // becomes true again.
        if (signSubmitted) return false;
        return !signUploaded.get();
    }


    public void uploadSign(Bitmap bitmap) {
        HHConsulationModel order = payInfo.order;
        if (null != order) {
            String path = HFileUtils.getSignFilePath(context, order.orderid);
            // Only a successful save recycles the bitmap and queues the file; if saving fails,
            // nothing is queued.
            if (HImageUtils.bitmapSaveFile(bitmap, path)) {
                bitmap.recycle();
                uploader.addFilePath(path);
            }
        }
    }

    public boolean canPay() {
        if (!isPhoneValid()) {
            showToast(R.string.hh_empty_patient_phone);
            return false;
        }
        return canSubmit();
    }

    public final boolean isPhoneValid() {
        // Valid means non-empty and exactly 11 characters; digits are not checked, so
        // "12345678901" passes and a 10-character value fails.
        boolean valid = TextUtils.isEmpty((CharSequence) patientPhone.get()) || ((String) patientPhone.get()).length() != 11;
        return !valid;
    }

    public boolean canSubmit() {
        if (!hasSign.get()) {
            showToast(R.string.hh_empty_patient_sign);
            return false;
        }
        return true;
    }

    public final void showToast(int msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void setUploadListener(HHUploadListener uploadListener) {
        uploader.addListener(uploadListener);
    }


    public View.OnClickListener privacyClickListener = this::onPrivacyClick;

    public View.OnClickListener protocolClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HHUserRoute.protocol(
                    context,
                    HHProtocolDataController.ProtocolType.pay
            );
        }
    };

    public View.OnClickListener protocolOnlyCollectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            HHUserRoute.protocol(
                    context,
                    HHProtocolDataController.ProtocolType.onlyCollectData
            );
        }
    };


    public final void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    public final void openPrivacyPolicy() {
        String url = "https://privacy.example/patient_web/agreement/index.html?pid=PARTNER_ID&ref=d2d";
        HHBrowser.web(this.context, url, "隐私政策");
    }

    public void updateSign() {
        signSubmitted = true;
        signConfirmed = true;
    }

    public boolean haveCouponList() {
        // False before pay info is set, so the coupon list getter is only reached with a loaded
        // payInfo.
        return null != payInfo && !payInfo.couponCodeList.isEmpty();
    }

    public ArrayList<HHCouponModel> getCouponlist() {
        return payInfo.couponCodeList;
    }

    public void setCoupon(HHCouponModel couponInfo) {
        couponId = String.valueOf(couponInfo.codeid);
        couponText.set(context.getString(R.string.hh_pay_coupon_info, couponInfo.fee));
        // Example: 50 due with an 80 coupon gives -30, which is clamped to 0 for display.
        float price = payInfo.order.needPayMoney - couponInfo.fee;
        if (price < 0) price = 0;
        needPayText.set(context.getString(R.string.hh_pay_show_price, price));
    }

    public String getSignUrl() {
        return payInfo.order.signiture;
    }

    public void reSign() {
        // signConfirmed is left unchanged here.
        hasSign.set(false);
        signUploaded.set(false);
        signSubmitted = false;
    }
}
