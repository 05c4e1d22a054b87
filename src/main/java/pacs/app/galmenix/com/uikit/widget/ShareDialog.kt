/*
 * Builds a bottom sheet offering share to message or to timeline, plus a cancel button. build must
 * run first: it stores the listener and the sheet that every click handler uses, then inflates the
 * data-bound layout through createContentView.
 */
package pacs.app.galmenix.com.uikit.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhShareBottomLayoutBinding

class ShareDialog(val context: Context) {
    fun createContentView(): View{
        val binding = DataBindingUtil.inflate<HhShareBottomLayoutBinding>(LayoutInflater.from(context),
                R.layout.hh_share_bottom_layout, null, false)
        // A corner radius of 10 dp is converted to pixels for the current display density.
        binding.shareContainer.setRadius(QMUIDisplayHelper.dp2px(context, 10))
        binding.cancel.setOnClickListener { onCancelClick(it) }
        binding.shareMessage.setOnClickListener { onMessageClick(it) }
        binding.shareTimeline.setOnClickListener { onTimelineClick(it) }
        return binding.root
    }

    private fun onTimelineClick(view: View){
        // The listener is told the choice before the sheet closes; with no listener the tap only
        // dismisses the sheet.
        selectListener?.onShareType(ShareType.TIME_LINE)
        sheet?.dismiss()
    }

    private fun onMessageClick(view: View){
        selectListener?.onShareType(ShareType.MESSAGE)
        sheet?.dismiss()
    }

    private fun onCancelClick(view: View){
        sheet?.dismiss()
    }

    private  var sheet: QMUIBottomSheet? = null
    private var selectListener: OnShareSelect? = null

    fun build(select: OnShareSelect?):QMUIBottomSheet{
        selectListener = select
        sheet = QMUIBottomSheet(context)
        sheet?.addContentView(createContentView())
        return sheet!!
    }
}
