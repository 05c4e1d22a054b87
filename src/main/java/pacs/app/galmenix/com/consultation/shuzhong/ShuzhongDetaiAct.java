/*
 * Detail screen variant that adds an accept action on top of HHConsultationDetailAct. It
 * intercepts the Accept_Shuzhong event and passes every other event to the parent. The accept
 * request goes through a ShuzhongDC built in initData2. It shows progress before the call and
 * hides it in the result callback, then either marks the view model accepted with a confirmation
 * dialog or shows the error message.
 */
package pacs.app.galmenix.com.consultation.shuzhong;

import androidx.appcompat.app.AlertDialog;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;

public class ShuzhongDetaiAct extends HHConsultationDetailAct {
    /**
     * This field stays null until initData2 runs, and startAccept uses it.
     */
    public ShuzhongDC shuzhongController;

    @Override
    public void handleEvent(HHConsulationEvent event) {
        switch (event.type) {
            case Accept_Shuzhong:
                startAccept();
                break;
            default:
                super.handleEvent(event);
                break;
        }
    }

    public final void startAccept() {
        showProgress();
        shuzhongController.accept((success, message) -> onAcceptResult(success, message));
    }

    public final void showAcceptSuccess() {
        // The view model is updated before updateInputArea, so the input area is refreshed after
        // the accepted state is set.
        viewModel.acceptSuccess();
        updateInputArea();
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_shuzhong_accept_alert)
                .setPositiveButton(R.string.hh_ok, null)
                .show();
    }

    public final void onAcceptResult(boolean success, String message) {
        dismissProgress();
        if(success) {
            showAcceptSuccess();
        } else {
            showToast(message);
        }
    }

    @Override
    public void initData2() {
        super.initData2();
        // The controller is created after the parent's initData2 and takes its order id from the
        // "orderId" intent extra, which may be missing; accept then fails without a request.
        shuzhongController = new ShuzhongDC(this, getIntent().getStringExtra("orderId"));
    }
}
