/*
 * Lets the user change their password. onCreate binds the layout and builds
 * HHEditPasswordViewModel, whose submitListener routes clicks to submit. submit validates the
 * fields through the view model, shows progress and sends the body through
 * HHEditUserDataController. onEditResult then dismisses the progress and handles the outcome.
 */
package pacs.app.galmenix.com.user.more;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityEditPasswordBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.data.HHEditUserDataController;

public class HHEditPasswordAct extends HHBindActivity {
    public ActivityEditPasswordBinding binding;
    public HHEditPasswordViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses binding, so the content view must be set before it runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_password);
        initView();
    }

    public void initView(){
        viewModel = new HHEditPasswordViewModel(this);
        viewModel.submitListener = v -> onSubmitClick(v);
        binding.setViewModel(viewModel);
        setupToolbar(binding.toolbar);
    }

    private void onSubmitClick(View v){
        submit();
    }

    private void onEditResult(boolean isSucc,String msg){
        dismissProgress();
        // On success the screen closes; on failure it stays open and shows the message returned by
        // the request.
        if(isSucc){
            showToastMessage(getString(R.string.hh_password_success));
            finish();
            return;
        }
        showToast(msg);
    }

    private void submit(){
        if(viewModel.canSubmit()){
            showProgressWithLabel(null);
            new HHEditUserDataController(this).editPassword(viewModel.getBody(),(isSucc,msg) -> onEditResult(isSucc,msg));
        }
    }
}
