/*
 * Shows MyItemInfo rows in the order-list layout. Each bound row gets rounded corners on its
 * container, plus the patient summary, group name and submit time; any null field is shown as an
 * empty string.
 */
package pacs.app.galmenix.com.item.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import pacs.app.galmenix.com.R

class MyItemAdapter(data: List<MyItemInfo>): BaseQuickAdapter<MyItemInfo, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MyItemInfo?) {
        // The radius is set again on every bind. It is converted from 5 dp to pixels for the
        // current screen, so recycled rows keep the same corners.
        holder.getView<QMUILinearLayout>(R.id.parent_content).radius = QMUIDisplayHelper.dp2px(context, 5)
        holder.setText(R.id.patient_info, item?.mPatientInfo ?: "")
        holder.setText(R.id.item_name, item?.mGroupName ?: "")
        holder.setText(R.id.item_time, item?.mSubmitTime ?: "")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(R.layout.hh_my_item_list_layout, parent)
}
