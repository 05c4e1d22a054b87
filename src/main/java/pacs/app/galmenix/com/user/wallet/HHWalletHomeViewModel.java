/*
 * Holds the wallet screen's observable state and the withdraw rules behind it. updateWallet copies
 * balances, the score flag and the protocol out of an HHWalletHomeInfo. The constructor calls it,
 * so the data passed in must be non-null and have a non-null account. checkBeforeWithdraw tests
 * the wallet info, ID number, certification status and card images in turn, shows a toast or
 * dialog at the first gap, and returns true only when all pass. Each dialog that offers
 * certification, and the cert click listener, opens HHWalletCerAct with request code 100; cash
 * confirmation uses 101, both started on the supplied activity.
 */
package pacs.app.galmenix.com.user.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.config.HHConfig;

import java.util.Calendar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.user.wallet.data.model.CashProtocol;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

public class HHWalletHomeViewModel extends BaseObservable {

    /**
     * Both base URLs end in the current year, read once when the class loads; getDetailUrl appends
     * the doctor id.
     */
    public final static String DETAIL_URL = "https://wx.clinic.example/wechat_order/dist/index.html#/ihistory/" + Calendar.getInstance().get(Calendar.YEAR) + "/";
    public final static String TEST_DETAIL_URL = "https://test.clinic.example/wechat_order/dist/index.html#/ihistory/" + Calendar.getInstance().get(Calendar.YEAR) + "/";
    /**
     * Holds String.valueOf of the account balances, set in updateWallet.
     */
    public ObservableField allMoney = new ObservableField();
    public ObservableField settlingMoney = new ObservableField();
    public Activity activity;
    public HHWalletHomeInfo walletInfo = null;

    public CashProtocol protocol;

    public View.OnClickListener certClickListener = this::onCertClick;
    public View.OnClickListener protocolClickListener = this::onProtocolClick;
    /**
     * Left null here; HHWalletHomeAct assigns it right after construction.
     */
    public View.OnClickListener withdrawClickListener;


    public ObservableBoolean scoreVisible = new ObservableBoolean();
    public ObservableBoolean agreed = new ObservableBoolean();

    public ObservableField statusField = new ObservableField();

    public HHWalletHomeViewModel(Activity activity, HHWalletHomeInfo data) {
        this.activity = activity;
        agreed.set(false);
        updateWallet(data);
    }

    private void onCertClick(View view) {
        startCerAct();
    }

    private void onProtocolClick(View view) {
        // Without a protocol in the wallet data the click does nothing.
        if (protocol == null) {
            return;
        }
        HHBrowser.webContent(activity, protocol.getTitle(), protocol.getContent());
    }

    public static String getDetailUrl(Context context) {
        // Example: in test config with doctor id 42, this yields the test base, then 42?random=
        // and the current millis, so each call gives a new URL.
        return (HHConfig.isTest() ? TEST_DETAIL_URL : DETAIL_URL) +
                HHAccount.getInstance(context).getmDoctorInfo().doctorid + "?random=" +
                System.currentTimeMillis();
    }

    public boolean checkBeforeWithdraw() {
        if (!hasWalletInfo()) {
            Toast.makeText(activity, activity.getString(R.string.hh_wallet_get_info_failed),
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        //判断是否有身份证号
        String cardId = hasLoginInfo() ? walletInfo.loginInfo.cardId : null;
        // A missing ID number, or one whose length is neither 15 nor 18 (e.g. 16), leads to the
        // certification prompt and false. The length tests re-read the field, but only after the
        // null check has passed.
        if (cardId == null
                || cardId.isEmpty()
                || (walletInfo.loginInfo.cardId.length() != 15
                && walletInfo.loginInfo.cardId.length() != 18)) {
            showNullCardDialog();
        } else {
            // With a valid ID, certification must have passed. A failed one offers to redo it; any
            // other state only shows walletInfo.tips.
            if (!isCerPassed()) {
                if (isCerFailed()) {
                    showCerFailDialog();
                } else {
                    showTipsDialog();
                }
                return false;
            }
            // Both card image URLs must be present; missing either one prompts the user to
            // complete the info.
            if (TextUtils.isEmpty(walletInfo.loginInfo.cardurl) || TextUtils.isEmpty(walletInfo.loginInfo.cardurl1)) {
                showIncompleteInfoDialog();
                return false;
            }
            return true;
        }
        // Reached only from the invalid-ID branch.
        return false;
    }

    public final void showNullCardDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(activity.getString(R.string.hh_null_card_id))
                .setPositiveButton(R.string.hh_wallet_alert_cer, (dialog, which) -> {
                    onNullCardConfirm(dialog, which);
                })
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    public final void showIncompleteInfoDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(activity.getString(R.string.hh_auth_error_no_id_card_pic))
                .setPositiveButton(R.string.hh_auth_to_complete_info, (dialog, which) -> {
                    onIncompleteInfoConfirm(dialog, which);
                })
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    public final void showCerFailDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(walletInfo.tips)
                .setPositiveButton(R.string.hh_wallet_alert_cer, (dialog, which) -> {
                    onCerFailConfirm(dialog, which);
                })
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    public final void showTipsDialog() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(walletInfo.tips)
                .setNegativeButton(R.string.hh_i_known, null)
                .show();
    }

    /**
     * Each status predicate returns false when wallet or login info is missing, so none of them
     * dereferences null.
     */
    public final boolean isCerFailed() {
        return hasLoginInfo() && walletInfo.loginInfo.cerFail();
    }

    //user had login info or not.
    public final boolean hasLoginInfo() {
        return hasWalletInfo() && walletInfo.loginInfo != null;
    }

    public final boolean hasWalletInfo() {
        return walletInfo != null;
    }

    public final boolean isCerPassed() {
        return hasLoginInfo() && walletInfo.loginInfo.passCer();
    }

    public final void onNullCardConfirm(DialogInterface dialog, int which) {
        startCerAct();
    }

    public final void onIncompleteInfoConfirm(DialogInterface dialog, int which) {
        startCerAct();
    }

    public final void onCerFailConfirm(DialogInterface dialog, int which) {
        startCerAct();
    }

    public void updateWallet(HHWalletHomeInfo data) {
        walletInfo = data;
        // The activity calls this again on each later successful load. It replaces walletInfo, so
        // the withdraw checks use the latest data.
        allMoney.set(String.valueOf(data.account.allMoneyWithPrepbalance));
        settlingMoney.set(String.valueOf(data.account.settlingbalance));
        // The score entry shows only when scoreURL is non-empty.
        scoreVisible.set(!TextUtils.isEmpty(data.scoreURL));
        protocol = data.protocolInfo;
    }

    public final void startCerAct() {
        Intent intent = new Intent(activity, HHWalletCerAct.class);
        // Passes the current login info as extra "cer". The activity reloads wallet info when this
        // screen returns RESULT_OK.
        intent.putExtra("cer", walletInfo.loginInfo);
        intent.putExtra("onlyCard", false);
        activity.startActivityForResult(intent, 100);
    }

    public void startCashConfirmAct(HHBankInfo bankInfo) {
        Intent intent = new Intent(activity, HHCashConfirmAct.class);
        // The amount passed is settlingbalance, the same value shown through settlingMoney.
        intent.putExtra("money", walletInfo.account.settlingbalance);
        intent.putExtra("bank", bankInfo);
        activity.startActivityForResult(intent, 101);
    }
}
