/*
 * Screen that loads the full department list through HHDepartDC and hands it to the binding's
 * department view. A progress indicator is shown before the request and dismissed in the callback,
 * which either shows the list or toasts the message. When a child screen returns RESULT_OK, this
 * screen passes RESULT_OK up and closes without animation.
 */
package pacs.app.galmenix.com.expert.select;

import android.content.Intent;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.databinding.ActivityHhselectDepartBinding;
import pacs.app.galmenix.com.expert.list.dataController.HHDepartDC;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHSelectDepartAct extends HHActivity {

    public ActivityHhselectDepartBinding binding;

    public HHDepartDC departController;

    @Override
    public ViewBinding createBinding() {
        // Inflated once and reused on later calls.
        if (binding == null) {
            binding = ActivityHhselectDepartBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        departController = new HHDepartDC(this);
        // Shown here and dismissed in handleDeptResult on both success and failure.
        showProgressWithLabel(null);
        departController.requestAllDept(null, this::handleDeptResult);
    }


    @Override
    public void initView() {
        setupToolbar(binding.toolbar);
    }

    public final void handleDeptResult(boolean success, String msg) {
        dismissProgress();
        if (success) {
            showDepartList();
        } else {
            showToast(msg);
        }
    }

    public void showDepartList() {
        // Reads the controller's data, which is filled by the time the success callback runs.
        binding.departDirectView.setData(departController.mData);
    }

    public void doCancel(View v) {
        finish();
    }


    public void doNextStep(View view) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child that returns RESULT_OK closes this screen.
        if (resultCode == RESULT_OK) {
            setResult(resultCode);
            finishNoAnimation();
        }
    }

}
