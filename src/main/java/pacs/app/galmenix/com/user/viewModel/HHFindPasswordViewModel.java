/*
 * Runs a password-reset form: the user enters a phone number, requests an SMS code, then submits
 * the code with a new password. Submitting is a chain. canSubmit validates the fields, checkCode
 * verifies the code through the SMS controller, findPaddword on HHEditUserDataController sends the
 * body from getBody, and onFindResult closes the chain. Sending a code validates the phone number,
 * requests a code of the "find" type, and on success starts a countdown timer. The timer's
 * callbacks drive sendEnabled and sendButtonText. The SMS controller and the timer are created
 * lazily, then reused.
 */
package pacs.app.galmenix.com.user.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.datacontroller.HHSmsCodeDataController;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHUIViewModel;
import pacs.app.galmenix.com.user.data.HHEditUserDataController;

public class HHFindPasswordViewModel extends HHUIViewModel {

    // Observable
    public ObservableField phone = new ObservableField();
    public ObservableField smsCode = new ObservableField();
    public ObservableField newPassword = new ObservableField();
    /**
     * Both the button label and sendEnabled are set by the timer callbacks and by resetSendButton.
     */
    public ObservableField sendButtonText = new ObservableField();
    public ObservableBoolean sendEnabled = new ObservableBoolean();
    public View.OnClickListener submitClickListener = this::onSubmitClick;
    public View.OnClickListener sendCodeClickListener = this::onSendCodeClick;

    //interface
    public interface OnFindSuccess {
        void onSuccess();
    }

    //Data Controller
    public HHSmsCodeDataController smsCodeController;
    public HHTimerViewModel timer;

    public OnFindSuccess successListener;

    /**
     * resetSendButton runs here so the send button starts enabled with its default label.
     */
    public HHFindPasswordViewModel(Context context, OnFindSuccess listener) {
        super(context);
        resetSendButton();
        successListener = listener;
    }

    /**
     * This constructor leaves successListener null.
     */
    public HHFindPasswordViewModel(Context context){
        super(context);
        resetSendButton();
    }

    /**
     * The HUD shown here stays up through checkCode and findPassword. It is dismissed in
     * onCheckCodeResult on failure, or in onFindResult.
     */
    private void submit() {
        if (!canSubmit()) return;
        showProgress();
        checkCode((success, error) -> {
            onCheckCodeResult(success, error);
        });
    }

    /**
     * A failed code check ends the chain here, so findPassword runs only after a verified code.
     */
    public final void onCheckCodeResult(boolean result, String error) {
        if (result) {
            findPassword();
        } else {
            dismissProgress();
            errorTips(error);
        }
    }

    public final void findPassword() {
        HHEditUserDataController controller = new HHEditUserDataController(context);
        controller.findPaddword(getBody(), (success, error) -> {
            onFindResult(success, error);
        });

    }

    /**
     * On success the countdown is cancelled, then a success tip is shown and the listener is
     * notified.
     */
    public final void onFindResult(boolean result, String error) {
        dismissProgress();
        if (result) {
            onDestory();
            errorTips(context.getString(R.string.hh_findpassword_success));
            successListener.onSuccess();
        } else {
            errorTips(error);
        }
    }


    /**
     * Uses the same lazily created SMS controller that sent the code.
     */
    public void checkCode(HHDataControllerListener listener) {
        getSmsCodeController().checkCode((String) phone.get(), (String) smsCode.get(), listener);
    }

    /**
     * timer stays null until a code has been sent successfully, hence the null check.
     */
    public void onDestory() {
        if (timer != null) timer.cancel();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onSendCodeClick(View view) {
        sendCode();
    }

    /**
     * Checks run in order: phone, code, new password. For example, the password "12345" fails
     * because it has fewer than 6 characters.
     */
    private boolean canSubmit() {
        if (!checkPhone()) {
            errorTips(context.getString(R.string.hh_phone_error));
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) smsCode.get())) {
            errorTips(context.getString(R.string.hh_phonecode_error));
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) newPassword.get()) || ((String) newPassword.get()).length() < 6) {
            errorTips(context.getString(R.string.hh_password_new_error));
            return false;
        }
        return true;
    }

    /**
     * Only the length is checked: exactly 11 characters passes, and the characters are not checked
     * to be digits.
     */
    public final boolean checkPhone(){
        return !TextUtils.isEmpty((CharSequence) phone.get()) && ((String)phone.get()).length() == 11;
    }

    public final HHSmsCodeDataController getSmsCodeController(){
        if(smsCodeController == null){
            smsCodeController = new HHSmsCodeDataController((HHFindPasswordViewModel.this).context);
        }
        return smsCodeController;
    }

    /**
     * Built once. onStart disables sending and shows the remaining time, locking updates that time
     * on each tick, and onCancel restores the default button.
     */
    public final HHTimerViewModel getOrCreateTimer(){
        if(timer == null) {
            timer = new HHTimerViewModel(new HHTimerViewModel.OnTimerListener() {
                @Override
                public void onStart(int time) {
                    sendEnabled.set(false);
                    sendButtonText.set(context.getString(R.string.hh_sms_last_time,time));
                }

                @Override
                public void locking(int time) {
                    sendButtonText.set(context.getString(R.string.hh_sms_last_time,time));
                }

                @Override
                public void onCancel() {
                    resetSendButton();
                }
            });
        }

        return timer;
    }

    /**
     * The phone value's toString is reached only after checkPhone has confirmed that it is
     * non-empty.
     */
    public final void sendCode(){
        if(checkPhone()){
            showProgress();
            getSmsCodeController().getCode(phone.get().toString(),getSmsType(),sendCodeCallback);
        }else{
            errorTips(context.getString(R.string.hh_phone_error));
        }
    }

    /**
     * The countdown starts only after the server accepts the request; a failure just shows the
     * error.
     */
    private void onSendCodeResult(boolean success,String err){
        dismissProgress();
        if(success){
            startCountdown();
        }else{
            errorTips(err);
        }
    }

    /**
     * The toast appears after the timer is started.
     */
    public final void startCountdown(){
        getOrCreateTimer().start();
        showToastMessage(context.getString(R.string.hh_sms_code_geted));
    }

    /**
     * Kept as a single field instance so every getCode call reports to onSendCodeResult.
     */
    public final HHDataControllerListener sendCodeCallback = (success,message) -> {
        onSendCodeResult(success,message);
    };

    /**
     * This is the SMS type passed to getCode by sendCode.
     */
    public HHSmsCodeDataController.HHSmsType getSmsType(){
        return HHSmsCodeDataController.HHSmsType.find;
    }

    public final void resetSendButton(){
        sendEnabled.set(true);
        sendButtonText.set(context.getString(R.string.hh_sms_code_btn));
    }

    /**
     * The body holds loginId (the phone), role 1, newPwd (the SHA-1 of the new password) and code.
     * canSubmit runs first, so none of these values is null, which ImmutableMap.of would reject.
     */
    private ImmutableMap getBody(){
        return ImmutableMap.of("loginId",phone.get(),"role", 1,"newPwd", HHStringUtils.getSHA1((String) newPassword.get()),"code", smsCode.get());
    }


}
