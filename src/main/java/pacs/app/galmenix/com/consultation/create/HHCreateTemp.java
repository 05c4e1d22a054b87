/*
 * Keeps an unsent consultation as a local draft in the Reservoir cache and offers to reopen it
 * later. createTemp saves a model, and clear removes it. checkTemp loads the saved model and asks
 * the server for that order's detail. If the server still reports a draft, a dialog offers to
 * resume editing; otherwise the cache is cleared. Every cache call is asynchronous, callback
 * failures are ignored, and any exception thrown while starting a call is only printed.
 */
package pacs.app.galmenix.com.consultation.create;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.cache.Reservoir;
import app.galmenix.com.hhsdk.cache.ReservoirDeleteCallback;
import app.galmenix.com.hhsdk.cache.ReservoirGetCallback;
import app.galmenix.com.hhsdk.cache.ReservoirPutCallback;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHCreateTemp {
    /**
     * Save, load and delete all use this one cache key.
     */
    private static final String TAG = "create_temp";

    public final Context context;
    public HHCreateTemp(Context context) {
        this.context = context;
    }

    public static void checkTemp(final Context context) {
        new HHCreateTemp(context).loadTemp();
    }

    public static void clear() {
        try {
            Reservoir.deleteAsync(HHCreateTemp.TAG, new ReservoirDeleteCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void createTemp(HHConsulationModel model) {
        // Runs outside the try, so a null model or orderComponent throws here. Its effect on the
        // component happens before the model is queued for saving.
        model.orderComponent.resumeSmallWhenSaveLocal();
        try{
            Reservoir.putAsync(TAG, model, new ReservoirPutCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadTemp() {
        try{
            Reservoir.getAsync(TAG, HHConsulationModel.class, new ReservoirGetCallback<HHConsulationModel>() {
                @Override
                public void onSuccess(HHConsulationModel model) {
                    fetchDetail(model);
                }

                @Override
                public void onFailure(Exception e) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void fetchDetail(HHConsulationModel model) {
        // Guards against the cache handing back no model.
        if(model == null) return;
        HHConsulationDetailController consulationDetailController = new HHConsulationDetailController(model.orderid, context);
        // Only a successful detail request acts; on failure the cached draft is left in place and
        // no dialog appears.
        consulationDetailController.requestDetail((success, errorMessage) -> {
            if(success) {
                // If the server copy is no longer a draft, the local copy is stale and is dropped
                // instead of offered.
                if(consulationDetailController.isDraftDetail()) {
                    showDraftDialog(model);
                }else{
                    clear();
                }
            }
        });
    }

    public final void editDraft(HHConsulationModel model, DialogInterface dialog, int which) {
        HHConsultationRoute.forwardEditConsultation(context, model);
    }

    public final void showDraftDialog(final HHConsulationModel model) {
        if(model == null) return;
        // Cancel discards the cached draft, while OK opens the edit screen and leaves the cache as
        // is.
        new AlertDialog.Builder(context)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_cache_draft_notify)
                .setNegativeButton(R.string.hh_cancel, (dialog, which) -> clear())
                .setPositiveButton(R.string.hh_ok, (dialog, which) -> editDraft(model, dialog, which))
                .show();
    }

}
