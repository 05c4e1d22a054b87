/*
 * Compound view for a titled photo section that inflates its layout into itself when built and
 * binds a MedicPhotoVM.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicPhotoLayoutBinding

class PhotoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var vm: MedicPhotoVM? = null

    var mBinding: HhPatientMedicPhotoLayoutBinding? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hh_patient_medic_photo_layout, this, true)
    }

    /**
     * Binds the thumbnail view only if thumbnailVM exists, so call MedicPhotoVM.setData first. A
     * later setData makes a new thumbnail model that this view won't see until bindData runs
     * again.
     */
    fun bindData(vm: MedicPhotoVM?) {
        this.vm = vm
        mBinding?.titleView?.setTitle(vm?.title)
        mBinding?.vm = this.vm
        this.vm?.thumbnailVM?.let { mBinding?.thumbnailView?.bindViewModel(it) }
    }
}
