/*
 * Shows a searchable list of consultations taken from the model passed in the launching intent,
 * and filters it on each keystroke. initData2 hands that model to HHSearchConsultationDC and runs
 * an empty search, which lists the whole order list. Each text change reruns the search and either
 * creates the adapter or submits the new list to the existing one. A tapped row is read back from
 * the data controller by position, so the adapter list and the controller's last result must stay
 * in step. Drafts load their detail before the editor opens, while other orders go straight to the
 * detail screen.
 */
package pacs.app.galmenix.com.consultation.seach

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo

import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.util.QMUIKeyboardHelper

import pacs.app.galmenix.com.consultation.HHConsultationRoute
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel
import pacs.app.galmenix.com.databinding.ActivityConsultationSearchBinding
import pacs.app.galmenix.com.uikit.HHCommonUI
import pacs.app.galmenix.com.uikit.HHRecyclerAct

class HHSearchConsultationAct : HHRecyclerAct<HHSearchConsultationAdapter, HHSearchConsultationDC>() {
    var binding9: ActivityConsultationSearchBinding? = null

    override fun createBinding(): ViewBinding {
        // Reuses the cached binding, so repeated calls return the same inflated views that
        // initView later reads.
        return binding9 ?: ActivityConsultationSearchBinding.inflate(layoutInflater).also {
            binding9 = it
        }
    }

    override fun initData2() {
        super.initData2()
        // Must be set before search runs, because the data controller reads this model when it
        // builds the result list.
        dataController.mData = intent.getSerializableExtra("model") as HHConsulationListModel?
        search()
    }

    override fun createDataController(): HHSearchConsultationDC {
        return HHSearchConsultationDC(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each touch-down while the search box has focus, the keyboard is hidden; the event
        // still goes on to super so the tap reaches the list.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (currentFocus == binding9?.search) {
                QMUIKeyboardHelper.hideKeyboard(getCurrentFocus())
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        // Fills the base class's view fields from this layout before super.initView runs, so they
        // are set when it does.
        binding9?.let {
            toolbar = it.toolbarLayout.toolbar
            recyclerView = it.recycler
            contentLayout = it.view
            refreshLayout = it.swipeLayout
            progressLayout = it.status
        }
        super.initView()
        setupRecycler()
        setupSearchListeners()
    }

    fun setupRecycler() {
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this))
        // Pull-to-refresh is turned off because the list comes only from the intent model, and
        // onRefresh does nothing.
        refreshLayout.isEnabled = false
    }

    fun setupSearchListeners() {
        binding9?.search?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The search reruns on every character change, so clearing the box back to empty
                // shows the full list again.
                search(s.toString())
            }

            override fun afterTextChanged(s: Editable) {
                //do nothing
            }
        })

        // 点击完成后收起键盘
        binding9?.search?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                QMUIKeyboardHelper.hideKeyboard(v)
            }
            // Returns true for every action, so the action is consumed even when it is not Done.
            true
        }
    }

    fun search(keyword: String = "") {
        val data = dataController.search(keyword)
        // The first call builds the adapter from the result; later calls submit the new list to
        // that same adapter.
        if (isAdapterEmpty) {
            setRecyclerAdapter(HHSearchConsultationAdapter(data))
        } else {
            adapter.submitList(data)
        }
    }

    override fun onRefresh() {
        //not use
    }

    override fun onItemClick2(position: Int) {
        openItem(position)
    }

    private fun openItem(position: Int) {
        // Reads from the controller's last search result at the adapter position; a row whose
        // section has no data is ignored.
        val data = dataController[position].data ?: return
        if (data.isDraft) {
            openDraft(data.orderId)
        } else {
            HHConsultationRoute.forward2Detail(this, data.orderId, data.provideType, false)
        }
    }

    private fun openDraft(orderId: String) {
        // Progress stays up while the draft detail loads and is dismissed in the callback whether
        // the load succeeded or not.
        showProgress()
        HHConsulationDetailController(orderId, this).apply {
            requestDetail { success: Boolean, message: String? ->
                dismissProgress()
                if (success) {
                    // Inside apply, mData belongs to the detail controller, and its loaded order
                    // is what the edit screen receives.
                    HHConsultationRoute.forwardEditConsultation(this@HHSearchConsultationAct, mData.order)
                } else {
                    showToast(message)
                }
            }
        }
    }
}
