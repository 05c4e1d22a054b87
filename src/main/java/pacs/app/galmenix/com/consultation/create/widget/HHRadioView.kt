/*
 * Shows a HHCheckBoxVM's items in the same list layout as the checkbox widget, but through a
 * RadioItemAdapter. Any click redraws every row. Unlike the checkbox widget, each setData call
 * builds and installs a fresh adapter.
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

class HHRadioView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var binding: HhCreateCheckboxViewBinding? = null
    private var dataLoaded = false

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_create_checkbox_view, this, false)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.addItemDecoration(HHCommonUI.getRecyclerDiver(this.context))
        binding?.root?.let { addView(it) }
    }

    fun setData(vm: HHCheckBoxVM) {
        // A new adapter replaces any earlier one on every call, so the newest view model wins.
        val adapter = RadioItemAdapter(vm.mItems, vm)
        binding?.recyclerView?.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            vm.clickItem(position)
            // All rows are rebound, since clickItem may change rows other than the clicked one.
            // For example, with three items a click on position 1 rebinds positions 0 to 2.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)
        }
        dataLoaded = true
    }
}
