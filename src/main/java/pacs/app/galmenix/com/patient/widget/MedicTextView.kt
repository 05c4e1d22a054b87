/*
 * Compound view for a read-only titled text row. It inflates its layout into itself when built,
 * and bindData passes a MedicTextVM to the binding and copies the model's title into the title
 * view. Binding may be repeated with a new model.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicDetailTextLayoutBinding

class MedicTextView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var binding: HhPatientMedicDetailTextLayoutBinding? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hh_patient_medic_detail_text_layout, this, true)
    }

    fun bindData(vm: MedicTextVM?) {
        binding?.vm = vm
        binding?.titleView?.setTitle(vm?.title)
    }
}
