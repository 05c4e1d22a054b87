/*
 * Shows four picture slots (ID card front, ID card back, doctor card and doctor demo) from one
 * inflated layout. Each slot is a child view fed its own HHIDCardPicViewVM. Callers push models
 * through update, which stores each one and forwards it to its child view.
 */
package pacs.app.galmenix.com.user.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhCerPicViewBinding

class HHCerPicView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {
    /**
     * Null only until init runs; inflation attaches the layout straight to this view.
     */
    private var binding: HhCerPicViewBinding? = null
    private var idCardFrontVM: HHIDCardPicViewVM? = null
    private var idCardBackVM: HHIDCardPicViewVM? = null
    private var doctorCardVM: HHIDCardPicViewVM? = null
    private var doctorDemoVM: HHIDCardPicViewVM? = null

    init {
        initView()
    }

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.hh_cer_pic_view,
            this,
            true
        )
    }

    /**
     * Only non-null arguments are applied, so passing null for a slot keeps its previous model and
     * picture; to refresh one slot, pass just that argument by name.
     */
    fun update(
        idCardFront: HHIDCardPicViewVM? = null,
        idCardBack: HHIDCardPicViewVM? = null,
        doctorCard: HHIDCardPicViewVM? = null,
        doctorDemo: HHIDCardPicViewVM? = null
    ) {
        idCardFront?.let {
            idCardFrontVM = it
            binding?.idCardFront?.update(idCardFrontVM)
        }
        idCardBack?.let {
            idCardBackVM = it
            binding?.idCardBack?.update(idCardBackVM)
        }
        doctorCard?.let {
            doctorCardVM = it
            binding?.doctorCard?.update(doctorCardVM)
        }
        doctorDemo?.let {
            doctorDemoVM = it
            binding?.doctorDemo?.update(doctorDemoVM)
        }
    }
}
