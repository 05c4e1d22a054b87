/*
 * A data controller for saving a medical record. save wraps the record in an EditMedicConfig and
 * sends it through the base controller's emptyModelRequest.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import pacs.app.galmenix.com.patient.data.EditMedicConfig
import pacs.app.galmenix.com.patient.data.model.MedicData
import pacs.app.galmenix.com.patient.data.model.MedicRecordData

class EditMedicDC(context: Context) : HHDataController<MedicData>(context) {

    fun save(data: MedicRecordData, listener: HHDataControllerListener) {
        // This method returns nothing; the listener it receives goes straight to the request.
        emptyModelRequest(EditMedicConfig(data), listener)
    }
}
