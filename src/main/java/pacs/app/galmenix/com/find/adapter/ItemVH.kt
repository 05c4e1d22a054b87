/*
 * Binds one SupportItem into a rounded, shadowed card. Each field is read through safe calls, so a
 * null item still binds without throwing.
 */
package pacs.app.galmenix.com.find.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import pacs.app.galmenix.com.databinding.HhFindCreateItemLayoutBinding
import pacs.app.galmenix.com.find.SupportItem

class ItemVH(val context: Context, val binding: HhFindCreateItemLayoutBinding):RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: SupportItem?) {
        binding.title.text = item?.title
        binding.des.text = item?.des
        // When the item or its icon is null, resource id 0 is passed instead.
        binding.icon.setImageResource(item?.icon?:0)
        // These values are the radius of 6 dp, the shadow elevation of 7 dp, and a shadow alpha of
        // 0.4.
        binding.container.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 6),
            QMUIDisplayHelper.dp2px(context, 7),
            0.4f
        )
    }
}
