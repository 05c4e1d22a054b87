/*
 * The quick variant of the consultation create screen. It builds HHQuickViewModel, asks the server
 * for components only when the view model needs them, and puts a confirmation dialog showing the
 * patient's details between saving and submitting.
 */
package pacs.app.galmenix.com.consultation.create.quick;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.HHCreateAct;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCreateViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHQuickCreateAct extends HHCreateAct {
    @Override
    public HHCreateViewModel createViewModelFromIntent() {
        return new HHQuickViewModel(this, getIntent());
    }

    @Override
    public HHCreateViewModel createViewModel(HHConsulationModel model) {
        return new HHQuickViewModel(this, model);
    }

    @Override
    public void requestComponent() {
        showProgress();
        // Progress is shown before the request. dataListener receives the response.
        dataController.requestComponent(dataListener);
    }

    @Override
    public void submitAfterSave() {
        // After a successful save, the order is submitted only through the dialog's confirm
        // button.
        final String info = ((HHQuickViewModel) viewModel).getPatientInfo();
        // When there is no patient model, info is null, so neither a dialog nor a submit happens.
        if (!TextUtils.isEmpty(info)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.hh_alert_tips)
                    .setMessage(info)
                    .setNegativeButton(R.string.hh_cancel, null)
                    .setPositiveButton(R.string.hh_confirmed, this::onConfirmClick).show();
        }
    }

    /**
     * Matches the DialogInterface click listener signature, so it can be passed as a method
     * reference.
     */
    public final void onConfirmClick(DialogInterface dialog, int which){
        submitOrder();
    }

    @Override
    public void loadComponents(){
        // When components come from the server, onCheckDone is left to the request's listener
        // path. Otherwise the local components are ready, and the check ends at once.
        if (viewModel.needRequestComponent()){
            requestComponent();
            return;
        }
        onCheckDone();
    }

}
