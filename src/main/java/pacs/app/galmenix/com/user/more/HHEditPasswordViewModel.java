/*
 * Holds the three password fields bound to the form, validates them and builds the request body
 * for a password change. canSubmit checks the fields in a fixed order and stops at the first
 * failure with a single toast. getBody is called after canSubmit returns true.
 */
package pacs.app.galmenix.com.user.more;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.R;

public class HHEditPasswordViewModel extends BaseObservable {
    public View.OnClickListener submitListener;
    public ObservableField oldPassword = new ObservableField();
    public ObservableField newPassword = new ObservableField();
    public ObservableField confirmPassword = new ObservableField();

    private final Context context;
    public HHEditPasswordViewModel(Context context){
        this.context = context;
    }

    public boolean canSubmit(){
        if(TextUtils.isEmpty((CharSequence)oldPassword.get())){
            showToast(R.string.hh_password_old_error);
            return false;
        }
        // Rejects an empty new password or one shorter than 6 characters, so abc12 fails and
        // abc123 passes.
        if(TextUtils.isEmpty((CharSequence)newPassword.get()) || ((String)newPassword.get()).length() < 6){
            showToast(R.string.hh_password_new_error);
            return false;
        }
        // TextUtils.equals treats two nulls as equal, but that case cannot reach here because the
        // new password is already non-empty.
        if(!TextUtils.equals((CharSequence)newPassword.get(),(CharSequence)confirmPassword.get())){
            showToast(R.string.hh_password_confirm_error);
            return false;
        }
        return true;
    }

    private void showToast(int id){
        Toast.makeText(context,id,Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends role 1, both passwords passed through HHStringUtils.getSHA1, and the cached phone
     * number as the login id.
     */
    public ImmutableMap<String, Object> getBody(){
        return ImmutableMap.of(
                "role",1,
                "oldPwd", HHStringUtils.getSHA1((String)oldPassword.get()),
                "newPwd",HHStringUtils.getSHA1((String)newPassword.get()),
                "loginId",HHAccountCache.getPhoneNumber());
    }
}
