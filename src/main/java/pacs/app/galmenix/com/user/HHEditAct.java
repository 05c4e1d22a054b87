/*
 * Edits the doctor's profile through a data-bound HHEditViewModel and saves it from the toolbar
 * save action. The view model's departPending flag drives the keyboard. When set, the first input
 * takes focus and the soft keyboard is forced visible; when cleared, focus and keyboard are
 * dropped. Focusing the second or third input ends department editing. Saving runs only when
 * canSave passes and sends viewModel.data() through HHUpdateController. On success it tells the
 * view model and closes.
 */
package pacs.app.galmenix.com.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHheditUserBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.data.HHUpdateController;
import pacs.app.galmenix.com.user.viewModel.HHEditViewModel;

public class HHEditAct extends HHBindActivity {
    public ActivityHheditUserBinding binding;
    public HHEditViewModel viewModel;
    public HHUpdateController updateController;

    /**
     * Shared save callback that dismisses progress in both outcomes. On failure the screen stays
     * open with the error shown, so the user can retry.
     */
    public final HHDataControllerListener listener = (succ, err) -> {
        dismissProgress();
        if (succ) {
            showToastMessage(getString(R.string.hh_user_edit_success));
            viewModel.editSuccess();
            finish();
        } else showToast(err);
    };

    private void saveProfile() {
        if (viewModel.canSave()) {
            showProgress();
            updateController.update(viewModel.data(), listener);
        }
    }

    public final void bindFocusListeners() {
        View.OnFocusChangeListener listener = (v, hasFocus) -> {
            if (hasFocus && (v == binding.thirdInput || v == binding.secondInput))
                viewModel.endEditDepart();
        };
        binding.thirdInput.setOnFocusChangeListener(listener);
        binding.secondInput.setOnFocusChangeListener(listener);
    }

    /**
     * Must run after onCreate sets binding, because it wires listeners and data onto the binding's
     * views.
     */
    public void initViewModel() {
        viewModel = new HHEditViewModel(this);
        viewModel.departPending.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if(viewModel.departPending.get()){
                    binding.firstInput.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }else{
                    binding.firstInput.clearFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        bindFocusListeners();
        binding.setViewModel(viewModel);
        updateController = new HHUpdateController(this);
        // Pre-fills the speciality text and moves the cursor to the view model's selection index.
        // It then drops focus so this field does not grab input at start.
        binding.thirdInput.setText(viewModel.getSpeciality());
        binding.thirdInput.setSelection(viewModel.selection());
        binding.thirdInput.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored. The rest go to the view model
        // with their request code unchanged.
        if (resultCode == RESULT_OK && data != null) {
            viewModel.result(requestCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hhedit_user);
        setupToolbar(binding.toolbarBinding.toolbar);
        initViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hh_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveProfile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
