/*
 * List adapter for order view models that allows one selection at a time. selectedPosition starts
 * at -1, meaning none, and setSelected redraws the old and the new row. Binding colours the
 * selected row blue with white text, and every other row white with black text.
 */
package pacs.app.galmenix.com.consultation.pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel
import pacs.app.galmenix.com.databinding.HhPdfOrderItemBinding

class SelectOrderAdapter: BaseQuickAdapter<HHConsListViewModel, DataBindingHolder<HhPdfOrderItemBinding>>() {
    private var selectedPosition: Int = -1

    fun getSelectedOrderId(): String? {
        // Returns null when nothing is selected or when getItem gives null for the stored
        // position.
        return if (selectedPosition != -1) getItem(selectedPosition)?.orderId else null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<HhPdfOrderItemBinding> {
        val binding: HhPdfOrderItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hh_pdf_order_item, parent, false)
        return DataBindingHolder(binding)
    }

    override fun onBindViewHolder(holder: DataBindingHolder<HhPdfOrderItemBinding>, position: Int, item: HHConsListViewModel?) {
        val binding = DataBindingUtil.getBinding<HhPdfOrderItemBinding>(holder.itemView)
        binding?.vm = item
        // Compares with the holder's bindingAdapterPosition, not with the position argument.
        val selected = selectedPosition == holder.bindingAdapterPosition
        val backgroundColor = ContextCompat.getColor(context, if (selected) R.color.hh_blue else android.R.color.white)
        val textColor = ContextCompat.getColor(context, if (selected) android.R.color.white else R.color.hh_black)
        binding?.itemContainer?.setBackgroundColor(backgroundColor)
        binding?.primaryText?.setTextColor(textColor)
        binding?.secondaryText?.setTextColor(textColor)
    }

    fun setSelected(position: Int) {
        val pre = selectedPosition
        selectedPosition = position
        // No old row is redrawn when nothing was selected before. Tapping the row that is already
        // selected notifies the same position twice.
        if (pre != -1) {
            notifyItemChanged(pre)
        }
        notifyItemChanged(selectedPosition)
    }

}
