/*
 * Fetches the patient list for the signed-in doctor by passing the doctor id from HHAccount into
 * PatientListConfig.createWait. Without doctor info a null id is sent. Results reach the listener.
 */
package pacs.app.galmenix.com.patient

import android.content.Context

import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener

import pacs.app.galmenix.com.patient.data.PatientListConfig
import pacs.app.galmenix.com.patient.data.model.PatientListModel

class AddPatientListDC(context: Context) :
    HHDataController<PatientListModel>(context) {
    fun loadData(listener: HHDataControllerListener) {
        request(PatientListConfig.createWait(HHAccount.getInstance(mContext).getmDoctorInfo()?.doctorid), listener)
    }
}
