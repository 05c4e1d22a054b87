/*
 * Shows one text row per case file in a data-bound item layout, with each label coming from
 * name().
 */
package pacs.app.galmenix.com.consultation.detail.widget.pdf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.galmenix.com.hhsdk.model.HHCaseImageModel

import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.PdfListItemBinding

class PdfListAdapter: BaseQuickAdapter<HHCaseImageModel, DataBindingHolder<PdfListItemBinding>>() {
    // Prefers the description; otherwise falls back to the file name taken from the URL
    fun name(item: HHCaseImageModel?): String{
        if (item != null && item.imagedesc?.isNotEmpty() == true) {
            return item.imagedesc ?: ""
        }
        // For a URL ending "files/report.pdf?v=2", the query is cut to leave "files/report.pdf",
        // the path to leave "report.pdf", and the extension to leave "report"; any step whose
        // delimiter is absent keeps its input unchanged.
        return item?.imageurl?.substringBeforeLast("?")?.substringAfterLast("/")?.substringBeforeLast(".") ?: ""
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<PdfListItemBinding>,
        position: Int,
        item: HHCaseImageModel?
    ) {
        holder.binding.name.text = name(item)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<PdfListItemBinding> {
        // The inflated binding is cast to the generated type for pdf_list_item so the holder can
        // reach its name view.
        val binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pdf_list_item, parent, false) as PdfListItemBinding
        return DataBindingHolder(binding)
    }

}
