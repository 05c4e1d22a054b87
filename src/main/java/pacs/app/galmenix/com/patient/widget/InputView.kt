/*
 * Compound view for a titled text input. The layout is inflated into this frame at construction,
 * and bind pushes a MedicInputVM into the binding, sets the section title and sets the input hint
 * from the model.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicInputBinding

class InputView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var binding: HhPatientMedicInputBinding? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hh_patient_medic_input, this, true)
    }

    fun bind(vm: MedicInputVM?) {
        binding?.vm = vm
        binding?.sectionTitle?.setTitle(vm?.title)
        binding?.contentInput?.setHint(vm?.hint)
    }
}
