/*
 * Shows a patient's basic details from MedicData in a fixed layout inflated at construction, with
 * the section title and the label prefixes written directly in the code.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.HhPatientMedicBaseInfoBinding
import pacs.app.galmenix.com.patient.data.model.MedicData

class PatientBaseInfoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    private var binding: HhPatientMedicBaseInfoBinding? = null

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hh_patient_medic_base_info, this, true)
    }

    /**
     * Any missing link in the data chain, a null data included, leaves that labelled line showing
     * only its prefix, for example the outpatient-number line with nothing after the separator.
     * The user summary comes from showInfo.
     */
    fun bind(data: MedicData?) {
        binding?.baseInfoTitle?.setTitle("患者信息")
        binding?.baseInfo?.text = data?.user?.showInfo()
        val outId = data?.medicRecord?.outpatientId ?: ""
        binding?.showId?.text = "门诊号 | $outId"
        val surgeon = data?.medicRecord?.headSurgeonName ?: ""
        binding?.sfDoctor?.text = "主刀医生 | $surgeon"
        val mainDoctor = data?.medicRecord?.attendPhysicianName ?: ""
        binding?.mainDoctor?.text = "主治医师 | $mainDoctor"
        val hos = data?.medicRecord?.hospital?.name ?: ""
        binding?.hospital?.text = "治疗院区 | $hos"
    }
}
