/*
 * Hosts the registration form bound to HHRegisterViewModel. It forwards successful activity
 * results to the view model and notifies it through onDestory when the activity is destroyed.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhuserRegisteBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.viewModel.HHRegisterViewModel;

public class HHRegisterAct extends HHBindActivity {
    public ActivityHhuserRegisteBinding binding;
    public HHRegisterViewModel viewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and ones without data are dropped. The rest reach the view model with
        // their request code unchanged.
        if (resultCode == RESULT_OK && data != null) {
            viewModel.result(requestCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhuser_registe);
        setupToolbar(binding.toolbarBinding.toolbar);
        // Created after setContentView, so the binding exists when the view model is attached to
        // it.
        viewModel = new HHRegisterViewModel(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestory();
    }
}
