/*
 * Observable view model base that holds a Context for toasts and a spinning progress HUD.
 * showProgress builds the HUD on first use and reuses that one afterwards. dismissProgress does
 * nothing if the HUD was never created.
 */
package pacs.app.galmenix.com.uikit;

import android.content.Context;
import android.widget.Toast;

import androidx.databinding.BaseObservable;

import com.kaopiz.kprogresshud.KProgressHUD;

public class HHUIViewModel extends BaseObservable {
    public Context context;
    public KProgressHUD progressHud;
    public OnNext onNext;


    public HHUIViewModel(Context context) {
        this.context = context;
    }

    private void createProgressHud() {

        // Indeterminate spinner that the user is allowed to cancel.
        progressHud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
    }

    public void dismissProgress() {
        if (progressHud != null)
            progressHud.dismiss();
    }

    public void showToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public void errorTips(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    public void showProgress() {
        if (this.progressHud == null)
            createProgressHud();
        this.progressHud.show();
    }

    public void showToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public interface OnNext {
        void next();
    }
}
