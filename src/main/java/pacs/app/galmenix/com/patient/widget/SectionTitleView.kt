/*
 * Inflates the section title layout into this FrameLayout and keeps its title TextView so callers
 * can set the heading text through setTitle.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhWidgetSectionTitleBinding

class SectionTitleView(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    /**
     * Exposed as a plain Java field; it is filled in by initView, which the init block runs during
     * construction.
     */
    @JvmField
    var titleView: TextView? = null

    init {
        initView()
    }

    fun initView() {
        // Passing true attaches the inflated layout directly to this view, so no separate addView
        // call is needed.
        val binding = DataBindingUtil.inflate<HhWidgetSectionTitleBinding>(
            LayoutInflater.from(context),
            R.layout.hh_widget_section_title,
            this,
            true
        )
        titleView = binding.sectionTitle
    }

    fun setTitle(title: String?) {
        titleView?.text = title
    }
}
