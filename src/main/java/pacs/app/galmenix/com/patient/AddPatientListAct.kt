package pacs.app.galmenix.com.patient

import android.content.Context
import android.content.Intent

import pacs.app.galmenix.com.patient.adapter.AddPatientListAdapter
import pacs.app.galmenix.com.patient.adapter.AddPatientSimpleInfo
import pacs.app.galmenix.com.uikit.HHRecyclerAct

/**
 * Lists the doctor's patients as a refreshable list. onRefresh asks AddPatientListDC to fetch, and
 * on success maps the page records into one-line summaries for AddPatientListAdapter. A failure
 * shows the server message. No rows shows an empty-state text. Tapping a row opens that record's
 * detail.
 */
class AddPatientListAct :
    HHRecyclerAct<AddPatientListAdapter, AddPatientListDC>() {
    override fun onItemClick2(position: Int) {
        // An out-of-range position gives a null id, which is still passed on to
        // MedicDetailAct.detail.
        val patientId = dataController.mData?.page?.records?.getOrNull(position)?.id
        MedicDetailAct.detail(this, patientId)
    }

    private fun showPatientList() {
        val list = dataController?.mData?.page?.records?.map {
            // For example, name A, sex M and age 30 become the title "A | M | 30".
            AddPatientSimpleInfo(it.name + " | " + it.sex + " | " + it.age, it.createTime, it.diagnose)
        }?.toMutableList()
        list?.let { setRecyclerAdapter(AddPatientListAdapter(it)) }
        // A non-empty adapter returns early; a null adapter or zero items fall through to the
        // empty message.
        adapter?.let { if (it.itemCount != 0) return }
        showEmpty("暂无随诊患者")
    }

    companion object {
        fun start(context: Context?) {
            context?.let {
                it.startActivity(Intent(it, AddPatientListAct::class.java))
            }
        }
    }

    override fun createDataController(): AddPatientListDC {
        return AddPatientListDC(this)
    }

    override fun onRefresh() {
        dataController.loadData { result, msg ->
            stopRefresh()
            if (result) showPatientList() else showError(msg)
        }
    }

    override fun initData2() {
        super.initData2()
        reload()
    }
}
