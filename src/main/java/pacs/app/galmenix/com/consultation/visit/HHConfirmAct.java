/*
 * Screen where a visit is confirmed: it binds HHConfirmViewModel to the layout, and on submit
 * validates the form and sends it through HHConfirmDataController for the intent's orderId. On
 * success it returns the entered values as the activity result and closes. The view model must
 * exist before binding, and the controller reads the launching intent.
 */
package pacs.app.galmenix.com.consultation.visit;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.visit.data.HHConfirmDataController;
import pacs.app.galmenix.com.databinding.ActivityHhvisitConfirmBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;

public class HHConfirmAct extends HHBindActivity {
    public HHConfirmDataController dataController;
    public HHConfirmViewModel viewModel;
    public ActivityHhvisitConfirmBinding binding;

    private void initViewModel() {
        this.viewModel = new HHConfirmViewModel(this);
        this.viewModel.submitClickListener = v -> onSubmitClick(v);
    }

    /**
     * Dismisses the progress shown in submit on both outcomes; a failure shows the controller's
     * message and keeps the screen open.
     */
    private void onSubmitResult(boolean success, String msg) {
        dismissProgress();
        if(success) {
            onSubmitSuccess();
        } else {
            showToast(msg);
        }
    }

    private void submit() {
        // canSubmit shows its own toast for a missing way or date, so no request is sent and no
        // progress appears.
        if(!viewModel.canSubmit()) return;
        showProgress();
        dataController.submit(viewModel.getRequestParam(), (success, msg) -> onSubmitResult(success, msg));
    }

    private void onSubmitSuccess() {
        showToastMessage(getString(R.string.hh_visit_confirm_success));
        // Price, date, description and way go back to the caller's onActivityResult.
        setResult(RESULT_OK, viewModel.getIntentData());
        finish();
    }

    private void initDataController() {
        dataController = new HHConfirmDataController(this, getIntent().getStringExtra("orderId"));
    }

    public final void onSubmitClick(View v) {
        submit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhvisit_confirm);
        // Keeps the soft keyboard hidden on entry and pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setupToolbar(binding.toolbar);
        initViewModel();
        initDataController();
        binding.setViewModel(viewModel);
    }
}
