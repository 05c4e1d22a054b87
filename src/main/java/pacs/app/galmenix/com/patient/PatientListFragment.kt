/*
 * Shows one patient list for the PatientPageState held in its arguments, together with a patient
 * count and a count of pending operations. The list reloads on every resume. Each successful load
 * writes both counts and installs a fresh adapter. Tapping an item whose itemType is 2 opens
 * MedicDetailAct for that item's id.
 */
package pacs.app.galmenix.com.patient

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.patient.adapter.PatientGListAdapter
import pacs.app.galmenix.com.patient.data.PatientPageState
import pacs.app.galmenix.com.patient.viewModel.PatientListVM
import pacs.app.galmenix.com.uikit.HHFragment

/**
 * 患者列表
 */
class PatientListFragment() : HHFragment() {

    /**
     * Used by create; the no-argument constructor stays available for the system to rebuild the
     * fragment.
     */
    constructor(state: PatientPageState) : this() {
        arguments = Bundle().apply { putSerializable("state", state) }
    }

    // Kept in the arguments, so a fragment that the system makes again keeps its list.
    val state: PatientPageState
        get() = arguments?.getSerializable("state") as PatientPageState

    companion object {
        fun create(state: PatientPageState): PatientListFragment {
            return PatientListFragment(state)
        }
    }

    private var recyclerView: RecyclerView? = null
    private var patientNumberView: TextView? = null
    private var operationNumberView: TextView? = null

    /**
     * Built once, on first use, from the fragment's context; the null-safe calls below cover the
     * case where no context was present at that moment.
     */
    val viewModel by lazy {
        context?.let {
            PatientListVM(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_patient_list_layout
    }

    override fun initData() {
    }

    override fun initView(root: View?) {
        recyclerView = root?.findViewById(R.id.recycler)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        patientNumberView = root?.findViewById(R.id.patient_number)
        operationNumberView = root?.findViewById(R.id.operation_number)
    }

    /**
     * Reloading here refreshes the counts and the list each time the page comes back into view.
     */
    override fun onResume() {
        super.onResume()
        this.loadData()
    }

    private fun loadData() {
        // true asks for the full list; the FOLLOW page passes false.
        viewModel?.loadData(state == PatientPageState.ALL) {
            if (it) {
                this.refreshUi()
            }
        }
    }

    private fun refreshUi() {
        patientNumberView?.text = viewModel?.patientNumber
        operationNumberView?.text = viewModel?.waitOperation
        // Each refresh copies mList into a new mutable list, or uses an empty one when mList is
        // null, and replaces the adapter.
        val adapter = PatientGListAdapter((viewModel?.mList ?: listOf()).toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            var id = ""
            viewModel?.data(position)?.let {
                id = it.id ?: ""
                when (it.itemType) {
                    // Only itemType 2 opens the record screen; the id is the item's id, or empty
                    // when it is null, and MedicDetailAct then rejects an empty id.
                    2 -> {
                        context?.let { cx ->
                            MedicDetailAct.detail(cx, id)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        recyclerView?.adapter = adapter
    }
}
