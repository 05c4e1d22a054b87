/*
 * Binds each search result row to the shared consultation list item layout. The status tip gets a
 * background built from the item's status colour, falling back to gray. The type icon shows only
 * when HHProvideType returns a non-zero resource. The highlight message and the content text swap
 * according to hasMessage.
 */
package pacs.app.galmenix.com.consultation.seach

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.application.HHProvideType
import pacs.app.galmenix.com.consultation.constants.HHConsulationTips
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel

class HHSearchConsultationAdapter(data: List<HHConsListSectionModel>) : BaseQuickAdapter<HHConsListSectionModel, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: HHConsListSectionModel?) {
        val data = item?.data
        holder.setText(R.id.title, data?.patientName)
        holder.setText(R.id.content, data?.title)

        // The tip is hidden when the item has no data or its status tips are flagged hidden.
        if (data != null && !data.isHiddenStatusTips) {
            val background = HHConsulationTips.Background.getBackground(
                data.statusColor() ?: HHConsListViewModel.colorGray
            )
            val statusView: TextView = holder.getView(R.id.status_tips)
            statusView.background = background
            holder.setGone(R.id.status_tips, false)
        } else {
            holder.setGone(R.id.status_tips, true)
        }

        val iconResource = HHProvideType.getTypeIcon(data?.provideType)
        // A zero resource is treated as no icon, so the view is set gone rather than left showing
        // an empty image.
        val showIcon = iconResource != 0
        holder.setGone(R.id.type_icon, !showIcon)
        if (showIcon) {
            holder.setImageResource(R.id.type_icon, iconResource)
        }

        holder.setText(R.id.status_tips, data?.statusTips)
        holder.setText(R.id.extra_text, data?.timeHeader)
        // With null data these setGone calls all pass false, so extra_text, highlight_text and
        // content stay visible with null text.
        holder.setGone(R.id.extra_text, data != null && !data.hasTimeHeader)
        holder.setGone(R.id.highlight_text, data != null && !data.hasMessage)
        // When hasMessage is true, the highlight message replaces content; when it is false,
        // content shows and the highlight is gone.
        holder.setGone(R.id.content, data != null && data.hasMessage)
        // Unlike the gone calls around it, setVisible hides the mark while keeping its space; it
        // shows only for items that are not fromWmp.
        holder.setVisible(R.id.mark, data != null && !data.fromWmp)
        holder.setText(R.id.highlight_text, data?.message)
        val messageColor = data?.messageColor ?: HHConsListViewModel.colorGray
        holder.setTextColor(R.id.highlight_text, messageColor)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.hh_consulation_list_item, parent)
    }
}
