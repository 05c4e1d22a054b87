/*
 * Compound view that inflates the follow layout into itself at construction and hands a
 * MedicFollowVM to its data binding. bindData may be called again with another model or with null,
 * and the title view gets that model's title each time.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicFollowLayoutBinding

class FollowView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var vm: MedicFollowVM? = null

    private var binding: HhPatientMedicFollowLayoutBinding? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.hh_patient_medic_follow_layout, this, true)
    }

    fun bindData(vm: MedicFollowVM?) {
        binding?.vm = vm
        binding?.titleView?.setTitle(vm?.title)
        this.vm = vm
    }

}
