/*
 * Backs the wallet home screen with two independent loads. getWalletInfo fetches the home info
 * through the base controller's request method on every call. getCashBankInfo fetches the cash-out
 * bank info and keeps it in mCashBankInfo for the controller's lifetime.
 */
package pacs.app.galmenix.com.user.wallet.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHGsonRequest;

import pacs.app.galmenix.com.user.wallet.data.config.HHCashBankInfoConfig;
import pacs.app.galmenix.com.user.wallet.data.config.HHWalletHomeConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

public class HHWalletHomeDataController extends HHDataController<HHWalletHomeInfo> {
    public HHBankInfo mCashBankInfo;

    public HHWalletHomeDataController(Context context) {
        super(context);
    }

    public void getCashBankInfo(final HHDataControllerListener listener) {
        // Once a non-null result is stored, later calls report success without a request. A null
        // result leaves the field null, so the next call fetches again.
        if (mCashBankInfo != null) {
            listener.onResult(true, null);
            return;
        }

        HHCashBankInfoConfig config = new HHCashBankInfoConfig();
        HHGsonRequest<HHBankInfo> request = new HHGsonRequest<HHBankInfo>(config, (result) -> onCashBankInfoLoaded(listener, result), createErrorListener(listener));
        addRequest(request);
    }

    public void getWalletInfo(HHDataControllerListener listener) {
        // Nothing is cached here: each call sends a fresh home-info request.
        HHWalletHomeConfig config = new HHWalletHomeConfig();
        request(config, listener);
    }

    public final void onCashBankInfoLoaded(HHDataControllerListener listener, HHBankInfo result) {
        mCashBankInfo = result;

        listener.onResult(true, null);
    }
}
