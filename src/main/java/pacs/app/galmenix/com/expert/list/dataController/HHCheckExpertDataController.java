/*
 * Checks whether an expert can be booked and reports the outcome to a listener. checkExpert shows
 * a spinner, builds the request map with buildCheckParams and sends it through the inherited
 * request, and handleCheckResult then closes the spinner and acts on the reply. On success with an
 * activity message it asks for confirmation, and the listener runs only on OK, with a null expert
 * id. Without a message the listener gets the model and the doctor id at once, and a failure shows
 * an alert instead. The progress HUD is created lazily in showProgress and released in
 * dismissProgrss, so each check builds a new one.
 */
package pacs.app.galmenix.com.expert.list.dataController;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;

import com.google.common.collect.ImmutableMap;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.request.HHCheckExpertConfig;

public class HHCheckExpertDataController extends HHDataController<HHCheckExpertModel> {
    private KProgressHUD mHud;

    public HHCheckExpertDataController(Context context) {
        super(context);
    }

    /**
     * 请求检查专家
     *
     * @param orderId     订单 ID，可为空
     * @param serviceType 服务类型，为空时按 normal 处理
     */
    public void checkExpert(HHExpertInfo info, String orderId, String serviceType, CheckExpertListener listener) {
        showProgress(null);
        request(new HHCheckExpertConfig(buildCheckParams(info, orderId, serviceType)),
                (success, errorMsg) -> handleCheckResult(listener, info, success, errorMsg));
    }

    public void dismissProgrss() {
        try {
            if (mHud != null) {
                mHud.dismiss();
                // Clearing the reference makes the next showProgress create a fresh HUD.
                mHud = null;
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public void errorTips(String tips) {
        try {
            // Any exception while building or showing the alert is caught and printed, so a failed
            // alert never reaches the caller.
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setTitle(R.string.hh_alert_tips)
                    .setMessage(tips)
                    .setPositiveButton(R.string.hh_i_known, null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initProgressHud() {
        mHud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    public final ImmutableMap buildCheckParams(HHExpertInfo info, String orderId, String serviceType) {
        // An empty or null service type becomes "normal", so "provideType" is always set.
        serviceType = TextUtils.isEmpty(serviceType) ? "normal" : serviceType;

        // ImmutableMap.Builder rejects null values, which is why the optional entries below are
        // added only after the emptiness and positive checks.
        ImmutableMap.Builder params = ImmutableMap.builder()
                .put("expertId", info.doctorId)
                .put("freeMaxOrderCount", info.activityNumber)
                .put("provideType", serviceType)
                .put("isAllRoomId", true);

        // Example: orderId null, serviceCount 0 and reviewCount 4 give the four fixed entries plus
        // "deptId" = 4.
        if (!TextUtils.isEmpty(orderId)) params.put("orderId", orderId);
        if (info.serviceCount > 0) params.put("subDeptId", info.serviceCount);
        if (info.reviewCount > 0) params.put("deptId", info.reviewCount);

        return params.build();
    }

    public final void handleCheckResult(CheckExpertListener listener, HHExpertInfo info, boolean success, String errorMsg) {
        // The spinner is dismissed before any branch, so it closes whether the check passed or
        // failed.
        dismissProgrss();

        if (success) {
            // mData is read only on success; a non-empty activity message turns the success into a
            // confirmation step.
            if (!TextUtils.isEmpty(mData.activityMessage)) {
                showActivityDialog(mData.activityMessage, listener);
            } else {
                listener.onSuccess(mData, info.doctorId);
            }
        } else {
            //检测专家失败
            errorTips(errorMsg);
        }
    }

    public final void onConfirmClick(CheckExpertListener listener, DialogInterface dialog, int which) {
        // Unlike the direct success path, the confirmed path passes a null expert id.
        listener.onSuccess(mData, null);
    }

    public final void showActivityDialog(String message, CheckExpertListener listener) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
            alert.setTitle(R.string.hh_alert_tips)
                    .setMessage(message)
                    .setPositiveButton(R.string.hh_ok, (dialog, which) -> onConfirmClick(listener, dialog, which))
                    .setNegativeButton(R.string.hh_cancel, null)
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be shown, the flow carries on as if OK had been pressed.
            listener.onSuccess(mData, null);
        }
    }

    public void showProgress(String label) {
        try {
            // A null label leaves the spinner without text, which is how checkExpert shows it.
            if (mHud == null) initProgressHud();

            mHud.setLabel(label);
            mHud.show();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public interface CheckExpertListener {
        void onSuccess(HHCheckExpertModel data, String expertId);
    }
}
