/*
 * Shows the wallet home screen: it inflates a data-bound layout, loads wallet info through
 * HHWalletHomeDataController on every resume and whenever a started screen returns RESULT_OK, and
 * feeds the result into an HHWalletHomeViewModel bound to the layout. The view model is built on
 * the first successful load and only updated after that. Tapping withdraw checks the agreement box
 * and the view model's rules, then fetches bank info and, on success, opens the cash confirmation
 * screen. News content is fetched once at creation and put into the news view. Both load paths
 * show a progress indicator that their result callbacks dismiss.
 */
package pacs.app.galmenix.com.user.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.datacontroller.HHNewsDataController;
import app.galmenix.com.hhsdk.model.HHNewsModel;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.databinding.HhWalletHomeLayoutBinding;
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.wallet.data.HHWalletHomeDataController;
import pacs.app.galmenix.com.user.wallet.data.model.CashProtocol;

public class HHWalletHomeAct extends HHBindActivity {

    public HHWalletHomeDataController walletDataController;
    public HHWalletHomeViewModel viewModel;
    public HhWalletHomeLayoutBinding binding;

    /**
     * Routes wallet-info results to onWalletInfoResult; as a single field, every loadWalletInfo
     * call reuses the same listener.
     */
    public final HHDataControllerListener dataListener = (success, message) -> {
        HHWalletHomeAct.this.onWalletInfoResult(success, message);
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData: binding is set there and later callbacks write to it.
        // onResume's load also needs the controller that initData creates.
        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_detail) {
            // The URL carries the doctor id and a timestamp query, built by
            // HHWalletHomeViewModel.getDetailUrl.
            HHBrowser.web(HHWalletHomeAct.this, HHWalletHomeViewModel.getDetailUrl(getApplicationContext()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hh_wallet_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen the view model starts for a result (certification with 100, cash confirmation
        // with 101) triggers a reload on RESULT_OK. The request code is not checked.
        if (resultCode == RESULT_OK) {
            loadWalletInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the figures
        // refresh whenever the user returns.
        loadWalletInfo();
    }

    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.hh_wallet_home_layout);
        binding.loadingText.setText(R.string.hh_loading);
        setupToolbar(binding.toolbar);
    }

    public void initData() {
        walletDataController = new HHWalletHomeDataController(HHWalletHomeAct.this);

        HHNewsDataController controller = new HHNewsDataController(this);
        controller.getNews(model -> showNews(model));
    }

    public final void onCashBankInfoResult(boolean success, String errMsg) {
        dismissProgress();
        if (success) {
            // Uses the bank info the controller holds in mCashBankInfo. viewModel is non-null here
            // because the only caller, the withdraw listener, is created together with it.
            HHWalletHomeAct.this.viewModel.startCashConfirmAct(walletDataController.mCashBankInfo);
        } else {
            showToast(errMsg);
        }
    }

    private void onWalletInfoResult(boolean success, String errMsg) {
        dismissProgress();
        if (success) {
            // The first success builds the view model and wires withdraw and the protocol tip.
            // Later successes only refresh its fields, so the tip text is set once.
            if (viewModel == null) {
                viewModel = new HHWalletHomeViewModel(HHWalletHomeAct.this, walletDataController.mData);

                viewModel.withdrawClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean agreed = HHWalletHomeAct.this.viewModel.agreed.get();
                        // Withdraw is refused with a toast until the agreement box is ticked;
                        // agreed starts false when the view model is built.
                        if (!agreed) {
                            showToast(getString(R.string.hh_cash_alert_privacy));
                            return;
                        }
                        if (HHWalletHomeAct.this.viewModel.checkBeforeWithdraw()) {
                            // Once the view model's checks pass, this records the protocol
                            // agreement and starts loading bank info. The cash screen opens later,
                            // from onCashBankInfoResult.
                            new AgreeProtocolDC(HHWalletHomeAct.this).agreeProtocol(999, "1.0", "hh_withdraw");
                            loadCashBankInfo();
                        }
                    }
                };

                CashProtocol protocol = viewModel.protocol;
                if (protocol != null && !TextUtils.isEmpty(protocol.getTitle())) {
                    String title = viewModel.protocol.getTitle();
                    // Wraps a bare title in book-title marks, e.g. Foo becomes 《Foo》. A title
                    // already containing 《 is used as is.
                    if (!title.contains("《")) {
                        title = "《" + title + "》";
                    }
                    binding.protocolTip.setText(HHStringUtils.formatHtml(getString(R.string.hh_cash_protocol_tip , title)));
                }
            } else {
                viewModel.updateWallet(walletDataController.mData);
            }
            // Set on each success; the first call attaches the newly built view model to the
            // layout.
            binding.setViewModel(viewModel);
        } else {
            showToast(errMsg);
        }
    }

    public final void loadWalletInfo() {
        showProgress();
        // The result arrives through dataListener, whose handler dismisses this progress
        // indicator.
        walletDataController.getWalletInfo(dataListener);
    }

    public final void loadCashBankInfo() {
        showProgressWithLabel(null);
        walletDataController.getCashBankInfo((hasData, msg) -> onCashBankInfoResult(hasData, msg));
    }

    public final void showNews(HHNewsModel model) {
        if (model != null) {
            // A null model leaves the news view unchanged.
            binding.newsView.setContent(model.content);
        }
    }
}
