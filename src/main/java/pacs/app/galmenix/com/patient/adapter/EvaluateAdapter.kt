/*
 * Binds a flat list of StageItemData into a single data-binding item layout, using
 * BaseQuickAdapter's single view type. onCreateViewHolder inflates the binding and wraps it in a
 * DataBindingHolder. onBindViewHolder then fetches that binding back from the item view and fills
 * its layout variables, with isPaperList fixed for each adapter instance.
 */
package pacs.app.galmenix.com.patient.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import pacs.app.galmenix.com.databinding.HhPatientEvaluateItemLayoutBinding
import pacs.app.galmenix.com.patient.data.model.StageItemData

class EvaluateAdapter(val isPaperList: Boolean = false) : BaseQuickAdapter<StageItemData, DataBindingHolder<HhPatientEvaluateItemLayoutBinding>>() {
    override fun onBindViewHolder(
        holder: DataBindingHolder<HhPatientEvaluateItemLayoutBinding>,
        position: Int,
        item: StageItemData?
    ) {
        // getBinding returns the binding attached to the inflated root view, or null. When it is
        // null, the safe calls skip every assignment below.
        val binding = DataBindingUtil.getBinding<HhPatientEvaluateItemLayoutBinding>(holder.itemView)
        binding?.context = binding?.root?.context
        binding?.vm = item
        binding?.hideEndText = isPaperList
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<HhPatientEvaluateItemLayoutBinding> {
        return DataBindingHolder(HhPatientEvaluateItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

}
