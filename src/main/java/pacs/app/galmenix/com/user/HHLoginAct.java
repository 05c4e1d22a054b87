/*
 * Runs the login screen. It checks account and password, logs in through HHAccount, then tries a
 * TRTC login with a cached sign before opening HHMainAct. An already logged-in user goes straight
 * to the main screen, unless the launching intent carries auto_back, which closes this screen
 * instead; onNewIntent applies the same auto_back rule. Saved login history refills the fields on
 * each resume and can be picked from a popup. The activity is registered on EventBus from onCreate
 * to onDestroy and finishes on an exit event.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginAccount;
import app.galmenix.com.hhsdk.account.HHLoginListener;

import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHEvent;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.databinding.ActivityLoginBinding;
import pacs.app.galmenix.com.main.HHMainAct;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.user.viewModel.HHLoginUserViewModel;
import pacs.app.galmenix.com.user.widget.LoginHistoryPop;

/**
 * @Discription 登录页面
 */

public class HHLoginAct extends HHActivity {
    public ActivityLoginBinding binding;
    public HHLoginUserViewModel viewModel;

    private void openRegister(View view) {
        HHUserRoute.register(this);
    }

    private void onLoginClick(View view) {
        login2();
    }

    private void onFindPasswordClick(View view) {
        openFindPassword();
    }

    private void onHistoryClick(View view) {
        showLoginHistory();
    }

    public LoginHistoryPop historyPop;
    public ArrayList<HHLoginAccount> accounts;

    /**
     * accounts loads lazily here and is reloaded by loadHistory; a null history shows nothing. The
     * button stays selected while the popup is open, and the popup's dismiss listener clears it.
     */
    public void showLoginHistory() {
        if (accounts == null) accounts = HHAccountCache.getLoginHistory(this);
        if (accounts == null) return;
        HHCommonUI.closeSoftKeyboard(this);
        binding.historyButton.setSelected(true);
        getHistoryPop().show(binding.historyButton, accounts);
    }

    /**
     * Handles results for request code 4: it fills both fields from the phone and password extras
     * and logs in at once.
     */
    public final void fillFromIntent(Intent data) {
        if (data == null) return;
        viewModel.account.set(data.getStringExtra("phone"));
        viewModel.password.set(data.getStringExtra("password"));
        login2();
    }

    public final boolean handleAutoBack(Intent intent) {
        if (intent != null && intent.getBooleanExtra("auto_back", false)) {
            finish();
            return true;
        }
        return false;
    }

    public final LoginHistoryPop getHistoryPop() {
        if (historyPop == null) {
            // Built once and reused. Picking an account fills the fields, and the second callback
            // reloads the history list and refills from its first entry.
            historyPop = new LoginHistoryPop(this, account -> onAccountSelected(account), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    loadHistory();
                    return null;
                }
            });
            historyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.historyButton.setSelected(false);
                }
            });
        }
        return historyPop;
    }

    public void openFindPassword() {
        HHUserRoute.findPassword(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                    fillFromIntent(data);
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        EventBus.getDefault().register(this);
        // auto_back is checked first, so a logged-in user launched with auto_back=true is finished
        // instead of being sent to the main screen.
        if (!handleAutoBack(getIntent()) && HHAccount.getInstance(this).isLogin()) {
            openMain(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAutoBack(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Does not finish the login screen. autoUpdate becomes need_auto_update and is true only on
     * the already-logged-in path in onCreate.
     */
    public final void openMain(boolean autoUpdate) {
        Intent intent = new Intent(HHLoginAct.this, HHMainAct.class);
        intent.putExtra("need_auto_update", autoUpdate);
        startActivity(intent);
    }

    @Override
    public void initView() {
        onReady();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        viewModel = new HHLoginUserViewModel();
        viewModel.registerListener = this::openRegister;
        binding.setLoginModel(viewModel);
        binding.loginButton.setOnClickListener(this::onLoginClick);
        binding.findPasswordButton.setOnClickListener(this::onFindPasswordClick);
        binding.historyButton.setOnClickListener(this::onHistoryClick);
    }

    /**
     * The main screen opens in every outcome: when no sign is cached, after the TRTC callback
     * whether or not it succeeded, and when an exception is thrown. A failure that carries a
     * message also shows a toast.
     */
    public final void loginTrtc() {
        try {
            String sign = HHAccountCache.getTrtcSign(this);
            if (TextUtils.isEmpty(sign)) {
                openMain(false);
                return;
            }
            showProgress();
            HHRtcAccount.login(sign, (succ, err) -> {
                dismissProgress();
                openMain(false);
                if(!succ && !TextUtils.isEmpty(err)) showToast(err);
            });
        } catch (Exception ex) {
            Logger.e("loginTim error:" + ex.getMessage());
            openMain(false);
        }
    }

    public void login2() {
        // When canLogin fails, it shows the empty-input message and never calls the account login.
        if (!viewModel.canLogin()) {
            showToast(getString(R.string.hh_login_error_empty));
            return;
        }
        showProgress();
        HHAccount.getInstance(this).login(viewModel.getAccount(), viewModel.password.get(), new HHLoginListener() {
            @Override
            public void onFail(String err) {
                dismissProgress();
                showToast(err);
            }

            @Override
            public void onSuccess() {
                dismissProgress();
                loginTrtc();
            }
        });
    }

    /**
     * Returns null typed as Unit so it can serve as the Kotlin function callback for the popup's
     * selection.
     */
    public final Unit onAccountSelected(HHLoginAccount account) {
        fillAccount(account);
        return null;
    }

    public final void fillAccount(HHLoginAccount account) {
        viewModel.account.set(account.showAccount());
        viewModel.password.set(account.getPassword());
    }

    /**
     * Returns early until initView has created the binding. A null or empty history hides the
     * history button. Otherwise the loop fills the fields from the first saved account only and
     * then stops.
     */
    public final void loadHistory() {
        if (binding == null) return;
        accounts = HHAccountCache.getLoginHistory(this);
        if (accounts == null || accounts.isEmpty()) {
            binding.historyButton.setVisibility(View.GONE);
            return;
        }
        binding.historyButton.setVisibility(View.VISIBLE);
        for (HHLoginAccount one : accounts) {
            fillAccount(one);
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(HHEvent event) {
        // Only the exit event type closes this screen; the subscription runs on the main thread,
        // so finish is called on the UI thread.
        if (event.getmType() == HHEvent.Type.exit) {
            finish();
        }
    }
}
