/*
 * Provides a patient search screen. The keyboard's search action trims the typed text and hands it
 * to a PatientListVM, which loads matches and reports back with a success flag. The first
 * successful result creates a PatientGListAdapter, and later results replace its list and jump to
 * the top. The pageState in the launch intent decides the boolean passed to loadData, which is
 * true only for ALL. Pull-to-refresh is turned off.
 */
package pacs.app.galmenix.com.patient

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.xw.repo.XEditText
import pacs.app.galmenix.com.databinding.ActivityPatientMedicSearchLayoutBinding
import pacs.app.galmenix.com.patient.adapter.PatientGListAdapter
import pacs.app.galmenix.com.patient.data.PatientPageState
import pacs.app.galmenix.com.patient.viewModel.PatientListDC
import pacs.app.galmenix.com.patient.viewModel.PatientListVM
import pacs.app.galmenix.com.uikit.HHRecyclerAct

class PatientSearchAct : HHRecyclerAct<PatientGListAdapter, PatientListDC>() {

    private var listVm: PatientListVM? = null
    private var searchEdit : XEditText? = null
    var state: PatientPageState = PatientPageState.ALL
    private lateinit var searchBinding: ActivityPatientMedicSearchLayoutBinding

    companion object {
        /**
         * initState compares pageState only against PatientPageState.FOLLOW.value, so any other
         * number leaves the screen in ALL.
         */
        fun startSearch(context: Context, pageState: Int) {
            context.startActivity(Intent(context, PatientSearchAct::class.java).apply {
                this.putExtra("pageState", pageState)
            })
        }
    }

    override fun createDataController(): PatientListDC {
        return PatientListDC(this)
    }

    override fun createBinding(): ViewBinding {
        // The guard makes repeated calls return the same inflated binding. initView reads
        // searchBinding and would throw if it were still uninitialized.
        if (!this::searchBinding.isInitialized) {
            searchBinding = ActivityPatientMedicSearchLayoutBinding.inflate(layoutInflater)
        }
        return searchBinding
    }

    override fun onRefresh() {
        // intentionally empty — search page doesn't refresh
    }

    override fun initView() {
        with(searchBinding) {
            searchEdit = search
            recyclerView = recycler
            progressLayout = status
            refreshLayout = swipeLayout
            contentLayout = view
            toolbar = toolbarLayout.toolbar
        }
        super.initView()
        initState()
        // disableRefresh reads refreshLayout, so it must come after the assignments at the top of
        // initView.
        disableRefresh()
        setupEditorListener()
    }

    private fun initState() {
        val pageState = intent.getIntExtra("pageState", PatientPageState.ALL.value)
        if (pageState == PatientPageState.FOLLOW.value) {
            state = PatientPageState.FOLLOW
        }
        listVm = PatientListVM(this)
    }

    private fun disableRefresh() {
        refreshLayout.isEnabled = false
    }

    private fun setupEditorListener() {
        searchEdit?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QMUIKeyboardHelper.hideKeyboard(v)
                search(searchEdit?.text.toString())
            }
            // This returns true for every action, so the editor action is always consumed, even
            // when it is not a search.
            return@setOnEditorActionListener true
        }
    }

    fun search(keyword: String? = null) {
        showProgress()
        // For example, searching " Li " on a FOLLOW page calls loadData(false, "Li").
        listVm?.loadData((state == PatientPageState.ALL), keyword?.trim()) { loaded ->
            onListLoaded(loaded)
        }
    }

    private fun onListLoaded(loaded: Boolean) {
        dismissProgress()
        // After a failed load only the progress indicator is dismissed, and the current list stays
        // on screen.
        if (!loaded) return
        val list = listVm?.mList ?: return
        // The first load builds the adapter from a mutable copy. Later loads scroll to row 0 and
        // submit the new list.
        if (isAdapterEmpty()) setRecyclerAdapter(PatientGListAdapter(list.toMutableList()))
        else {
            recyclerView.scrollToPosition(0)
            adapter.submitList(list)
        }
    }

    override fun onItemClick2(position: Int) {
        val item = listVm?.data(position)
        // A missing id becomes an empty string. Only itemType 2 opens a detail screen, and other
        // types do nothing.
        val id = item?.id ?: ""
        when (item?.itemType) {
            2 -> MedicDetailAct.detail(this, id)
        }
    }
}
