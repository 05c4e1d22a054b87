/*
 * Consultation detail screen for visit orders: builds HHVisitDetailViewModel from the loaded data
 * and reacts to pay and visit confirm results and events. A Visit_Confirm event opens the confirm
 * screen; its result under code 7777 marks the order confirmed, reloads and posts an order update.
 * A pay result under code 19 swaps in the list with the pay notice.
 */
package pacs.app.galmenix.com.consultation.visit;

import android.content.Intent;

import pacs.app.galmenix.com.consultation.HHConsultationDetailAct;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.event.HHCEventType;
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent;

public class HHVisitDetailAct extends HHConsultationDetailAct<HHVisitDetailViewModel> {

    @Override
    public HHVisitDetailViewModel createViewModel() {
        return new HHVisitDetailViewModel(this
                , dataController.mData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled here; super still receives every result.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                // pay request
                case 19:
                    // The time item is removed and a pay notice appended before the list is handed
                    // to the adapter.
                    adapter.submitList(viewModel.getPaySuccessList());
                    postOrderUpdate("");
                    break;

                // visit confirm request
                case 7777:
                    onConfirmResult(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEsuppSent() {
        // Sending it marks the visit confirmed and clears the paid flag.
        onConfirmed();
        viewModel.paid = false;
    }

    @Override
    public void onPayClick() {
        super.onPayClick();
        // Uses code 19, which onActivityResult matches as the pay result.
        HHConsultationRoute.pay(this
                , viewModel.getDetailData().order
                , 19);
    }

    @Override
    public void onTotalReplySent() {
        viewModel.paid = false;
    }

    public final void onConfirmed() {
        viewModel.confirmed();
        updateInputArea();
    }

    public final void onConfirmResult(Intent intent) {
        // HHConfirmAct sets a result intent on success, so a null intent skips the update.
        if(intent != null) {
            onConfirmed();
            reload();
            postOrderUpdate("");
        }
    }

    @Override
    public void handleEvent(HHConsulationEvent event) {
        if (event.type == HHCEventType.Visit_Confirm) {
            viewModel.confirm();
        } else {
            super.handleEvent(event);
        }
    }
}
