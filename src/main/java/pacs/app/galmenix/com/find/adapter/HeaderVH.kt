/*
 * Holds the inflated top-layout binding for a list header and binds no data of its own.
 */
package pacs.app.galmenix.com.find.adapter

import androidx.recyclerview.widget.RecyclerView

import pacs.app.galmenix.com.databinding.HhFindCreateTopLayoutBinding

class HeaderVH(val binding: HhFindCreateTopLayoutBinding):RecyclerView.ViewHolder(binding.root)
