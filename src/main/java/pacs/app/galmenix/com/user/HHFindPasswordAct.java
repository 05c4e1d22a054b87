/*
 * Hosts the password-recovery form, whose logic sits in the data-bound HHFindPasswordViewModel.
 * The view model gets finish as its completion callback to close the screen. It is told of
 * destruction through onDestory after the activity's own teardown.
 */
package pacs.app.galmenix.com.user;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhfindPasswordBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.viewModel.HHFindPasswordViewModel;

public class HHFindPasswordAct extends HHBindActivity {
    public HHFindPasswordViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHhfindPasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_hhfind_password);
        setupToolbar(binding.toolbarBinding.toolbar);
        viewModel = new HHFindPasswordViewModel(this, this::finish);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.onDestory();
    }
}
