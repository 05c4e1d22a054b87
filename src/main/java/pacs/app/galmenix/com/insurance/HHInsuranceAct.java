/*
 * Screen where the user decides about insurance for an order, bound to an InsuranceVM. The view
 * model reports through the OnNext callback when the flow should move on. next() then opens
 * payment with request code 100. When payment returns RESULT_OK under that code, this screen
 * passes RESULT_OK to its own caller and closes. The order id is saved in the instance state so
 * that a recreated screen can still pay.
 */
package pacs.app.galmenix.com.insurance;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.databinding.ActivityInsuranceLayoutBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.uikit.HHUIViewModel;

public class HHInsuranceAct extends HHBindActivity implements HHUIViewModel.OnNext {
    public InsuranceVM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, and when it does appear the window pans
        // instead of resizing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ActivityInsuranceLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_layout);
        viewModel = new InsuranceVM(this, getIntent());
        // The stored order is cleared once read, so a recreated screen takes its order id from the
        // saved state.
        if (savedInstanceState != null && viewModel.orderId == null) {
            viewModel.orderId = savedInstanceState.getString("orderId");
        }
        // The listener must be set before the user can submit, because the view model calls
        // onNext.next() without a null check.
        viewModel.onNext = this;
        binding.setViewModel(viewModel);
        setupToolbar(binding.toolbar);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", viewModel.orderId);
    }

    @Override
    public void next() {
        // The request code 100 must match the check in onActivityResult.
        HHConsultationRoute.pay(this, viewModel.orderId, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed payment leaves this screen open so the user can try again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
