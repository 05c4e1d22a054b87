package pacs.app.galmenix.com.user.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

/**
 * The login form: the account and password the layout edits, and the register link.
 */
public class HHLoginUserViewModel {
    public final ObservableField<String> account = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public View.OnClickListener registerListener;

    public boolean canLogin() {
        return !TextUtils.isEmpty(getAccount()) && !TextUtils.isEmpty(password.get());
    }

    /** The account without the spaces typed around it. */
    public String getAccount() {
        String value = account.get();
        return value == null ? "" : value.trim();
    }

    public void onRegisterClick(View view) {
        if (registerListener != null) registerListener.onClick(view);
    }
}
