/*
 * Turns the patient-list response into display rows. loadData asks PatientListDC for data, and on
 * success fillFromModel rebuilds mList, patientNumber and waitOperation from the controller's
 * mData before the caller's callback runs. Rows put unfinished records first, then a header row
 * and the finished ones, and data(index) reads straight from mList.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.patient.data.model.PatientListModel
import pacs.app.galmenix.com.patient.entity.PatientListItem
import pacs.app.galmenix.com.uikit.HHUIViewModel

class PatientListVM(context: Context) : HHUIViewModel(context) {
    var patientNumber: String? = null

    var waitOperation: String? = null

    /**
     * Created on first use and then kept, so every load reuses one controller and its mData.
     */
    val dataController: PatientListDC by lazy {
        createDataController(context)
    }

    fun data(index: Int): PatientListItem {
        return mList[index]
    }

    /**
     * On failure errorTips shows the message and mList keeps its previous rows; the callback, if
     * given, gets the outcome either way.
     */
    fun loadData(all: Boolean, search: String? = null, callback: ((Boolean) -> Unit)?) {
        dataController.loadData(all, search) { status, message ->
            fun updateState(success: Boolean, msg: String?) {
                if (success) {
                    fillFromModel(dataController.mData)
                    callback?.let { it(true) }
                } else {
                    errorTips(msg)
                    callback?.let { it(false) }
                }
            }
            updateState(status, message)
        }
    }

    private fun createDataController(context: Context): PatientListDC =
            PatientListDC(context)

    var mList: MutableList<PatientListItem> = mutableListOf()

    /**
     * Clears mList first, so each call fully replaces the rows. Example: records A (open), B
     * (complete), C (open) give A, C, header, B; with no complete record no header is added.
     */
    fun fillFromModel(model: PatientListModel) {
        mList.clear()
        patientNumber = context.getString(R.string.hh_patient_medic_patient_number,
                model.patientCount)
        waitOperation = context.getString(R.string.hh_patient_wait_operation_unit, model.waitOperationCount)
        val unComplete = mutableListOf<PatientListItem>()
        val complete = mutableListOf<PatientListItem>()
        model.page?.records?.let {
            for (record in it) {
                // A null time or diagnosis becomes an empty string, so the formatted label still
                // appears.
                val operationTime = record.operationTime ?: ""
                val time = context.getString(R.string.hh_patient_list_operation_time, operationTime)
                val diagnose = record.diagnose ?: ""
                val diagnoseText = context.getString(R.string.hh_patient_list_diagnose, diagnose)
                if (record.isComplete()) {
                    complete.add(PatientListItem(record.name, time, diagnoseText, record.follow(),
                            record.id, record.outpatientId, true, 2))
                } else {
                    unComplete.add(PatientListItem(record.name, time, diagnoseText, record.follow(),
                            record.id, record.outpatientId, false, 2))
                }
            }
        }
        mList.addAll(unComplete)
        if (complete.size > 0) {
            // Header item placed before the completed records
            mList.add(PatientListItem(null, null, null, false, "", null, false, 1))
            mList.addAll(complete)
        }
    }
}
