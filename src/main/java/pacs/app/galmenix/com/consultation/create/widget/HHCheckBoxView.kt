/*
 * Hosts a vertical, divided RecyclerView that shows a HHCheckBoxVM's items through
 * CheckBoxItemAdapter. The view model is bound once through setData. After that, each row click
 * goes to the view model's clickItem and then redraws only the clicked row.
 */
package pacs.app.galmenix.com.consultation.create.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM
import pacs.app.galmenix.com.databinding.HhCreateCheckboxViewBinding
import pacs.app.galmenix.com.uikit.HHCommonUI

class HHCheckBoxView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var binding: HhCreateCheckboxViewBinding? = null
    /**
     * Assigned only in setData, so reading it before the first setData call throws.
     */
    lateinit var mViewModel: HHCheckBoxVM
    private lateinit var adapter: CheckBoxItemAdapter
    private var dataLoaded = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        // Inflated without attaching, then added by hand below, so the root sits inside this
        // FrameLayout exactly once.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_checkbox_view, this, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(HHCommonUI.getRecyclerDiver(this.context))
        binding?.root?.let { addView(it) }
    }

    fun setData(vm: HHCheckBoxVM) {
        // Data is bound only once; later calls are ignored
        if (!dataLoaded) {
            mViewModel = vm
            adapter = CheckBoxItemAdapter(vm.mItems, vm)
            binding?.recyclerView?.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                mViewModel.clickItem(position)
                // Only the clicked row is rebound, so its display must reflect everything
                // clickItem changed.
                adapter.notifyItemChanged(position)
            }
            dataLoaded = true
        }
    }
}
