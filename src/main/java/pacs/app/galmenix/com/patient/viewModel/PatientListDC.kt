/*
 * Fetches the patient list for the signed-in doctor through the HHDataController request cycle,
 * choosing between the all-patients and followed-patients configurations.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import pacs.app.galmenix.com.patient.data.PatientListConfig
import pacs.app.galmenix.com.patient.data.model.PatientListModel

class PatientListDC(context: Context) : HHDataController<PatientListModel>(context) {

    /**
     * Reads the doctor id from HHAccount on each call; it is null when no doctor info is set, and
     * search passes through unchanged.
     */
    fun loadData(all: Boolean, search: String? = null, callback: HHDataControllerListener) {
        request(if (all) PatientListConfig.createAll(HHAccount.getInstance(mContext).getmDoctorInfo()?.doctorid, search)
        else PatientListConfig.createFollow(HHAccount.getInstance(mContext).getmDoctorInfo()?.doctorid, search),
                callback)
    }
}
