/*
 * A data controller, typed to MedicData, for loading one medical record's detail. loadDetail
 * builds a GetMedicDetail request from the record id and passes it to the base request method.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import pacs.app.galmenix.com.patient.data.GetMedicDetail
import pacs.app.galmenix.com.patient.data.model.MedicData

class MedicDetailDC(context: Context) : HHDataController<MedicData>(context) {

    fun loadDetail(recordId: String, listener: HHDataControllerListener) {
        // This method returns nothing; the listener goes unchanged to the request.
        request(GetMedicDetail(recordId), listener)
    }

}
