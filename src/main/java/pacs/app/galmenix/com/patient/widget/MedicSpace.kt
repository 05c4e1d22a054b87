/*
 * Item decoration that leaves an 8 dp gap below every RecyclerView item, the last one included,
 * converting dp to pixels with QMUIDisplayHelper.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MedicSpace(val context: Context)  : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = QMUIDisplayHelper.dp2px(context, 8)
    }
}
