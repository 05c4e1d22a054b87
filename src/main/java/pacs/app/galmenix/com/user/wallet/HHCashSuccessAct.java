/*
 * Shows the withdrawal success screen, whose single button returns RESULT_OK so the confirm screen
 * that opened it also finishes.
 */
package pacs.app.galmenix.com.user.wallet;

import android.app.Activity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.databinding.ActivityHhcashSuccessBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHCashSuccessAct extends HHActivity {

  public ActivityHhcashSuccessBinding binding;

  private void onBackClick(View view) {
    finishWithResult();
  }

  @Override
  public ViewBinding createBinding() {
    if (binding == null) {
      binding = ActivityHhcashSuccessBinding.inflate(getLayoutInflater());
    }
    return binding;
  }

  @Override
  public void initView() {
    setupToolbar(binding.toolbar);
    binding.success.setOnClickListener(view -> onBackClick(view));
  }

  public final void finishWithResult() {
    // The caller checks only for RESULT_OK, so without this line it would stay open after this
    // screen closes.
    setResult(Activity.RESULT_OK);
    finish();
  }

}
