/*
 * Shows a list of SimpleDoctorInfo entries as rows of the expert info layout, one row per item.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills in its round photo, name and
 * department.
 */
package pacs.app.galmenix.com.item.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.github.siyamed.shapeimageview.CircularImageView
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.item.data.SimpleDoctorInfo
import pacs.app.galmenix.com.utils.HHImageLoader

class ItemAdapter(data: List<SimpleDoctorInfo>): BaseQuickAdapter<SimpleDoctorInfo, QuickViewHolder>(data) {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SimpleDoctorInfo?) {
        val icon = holder.getViewOrNull<CircularImageView>(R.id.hh_expert_icon)
        // When the item is null, a null logo URL is passed. The icon comes from getViewOrNull, so
        // it may also be null. The loading drawable is given as the placeholder image.
        HHImageLoader.commonLoad(item?.logo, icon, R.drawable.hh_loading_icon)
        holder.setText(R.id.expert_name, item?.name)
        holder.setText(R.id.expert_depart, item?.deptName)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder =
        QuickViewHolder(
            R.layout.hh_item_expert_info_layout,
            parent
        )
}
