/*
 * Screen for submitting a receipt request. On creation it inflates the layout through data
 * binding, then builds an HHReceiptViewModel from the "patient" and "orderId" intent extras.
 * Clicking submit first runs the view model's validation and, if that passes, submits. The result
 * callback either closes the screen with a success toast or shows the returned message.
 */
package pacs.app.galmenix.com.consultation.service;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;
import pacs.app.galmenix.com.databinding.ActivityHhreceiptBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;

public class HHReceiptAct extends HHBindActivity {
    public ActivityHhreceiptBinding binding;
    public HHReceiptViewModel viewModel;

    private void trySubmit() {
        // canSubmit shows its own toast when it fails, so nothing more is needed here.
        if(viewModel.canSubmit()) viewModel.submit((success, message) -> onSubmitResult(success, message));
    }

    private void initViewModel() {
        HHPatientModel patientModel = (HHPatientModel) getIntent().getSerializableExtra("patient");
        // If there is no "patient" extra, the method returns before any view model is created or
        // bound.
        if (patientModel == null) return;
        viewModel = new HHReceiptViewModel(this, patientModel.patientname, patientModel.patientphone);
        viewModel.submitClickListener = view -> onSubmitClick(view);
        // orderId is set after construction but before any submit, and buildParams reads it at
        // submit time.
        viewModel.orderId = getIntent().getStringExtra("orderId");
        binding.setViewModel(viewModel);
    }

    public final void onSubmitClick(View view) {
        trySubmit();
    }

    public final void onSubmitResult(boolean success, String message) {
        dismissProgress();
        if (success) {
            this.showToastMessage(getString(R.string.hh_fapiao_submit_success_tips));
            finish();
            return;
        }
        this.showToast(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViewModel, because that method calls
        // binding.setViewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhreceipt);
        setupToolbar(binding.toolbar);
        initViewModel();
    }
}
