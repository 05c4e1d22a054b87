/*
 * Binds a plain list of study-name strings to rows of one layout, with a string-based diff so the
 * list can be updated.
 */
package pacs.app.galmenix.com.dicom.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import pacs.app.galmenix.com.R

/**
 * Each string is both the key and the content of its row, so the two checks match. Two equal
 * strings count as the same item.
 */
class HHDicomStudyNameAdapter(list:List<String>): BaseDifferAdapter<String, QuickViewHolder>(items = list, diffCallback = object : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}) {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // item can be null here, and is passed on to setText as it is.
        holder.setText(R.id.study_name, item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.hh_dicom_study_name_layout, parent)
    }
}
