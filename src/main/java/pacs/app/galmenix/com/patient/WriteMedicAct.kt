/*
 * Shows one medical record whose id arrives as the medicId extra. It binds the layout, prepares
 * the recycler, then fetches the record with HHNetFetch. On success it stores the MedicData and
 * calls onDataReady. On failure it shows the network error message. A missing or empty id ends the
 * screen before any request is sent.
 */
package pacs.app.galmenix.com.patient

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.android.volley.VolleyError
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityPatientWriteMedicLayoutBinding
import pacs.app.galmenix.com.patient.data.GetMedicDetail
import pacs.app.galmenix.com.patient.data.model.MedicData
import pacs.app.galmenix.com.patient.widget.MedicSpace
import pacs.app.galmenix.com.uikit.HHBindActivity

class WriteMedicAct : HHBindActivity() {

    private var binding: ActivityPatientWriteMedicLayoutBinding? = null
    private var medic: MedicData? = null

    companion object {
        /**
         * A null id adds no extra, which makes loadMedic show a toast and finish.
         */
        fun create(context: Context, id: String?) {
            context.startActivity(Intent(context, WriteMedicAct::class.java).apply {
                id?.let { this.putExtra("medicId", it) }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityPatientWriteMedicLayoutBinding?>(
            this,
            R.layout.activity_patient_write_medic_layout
        )
        // The window pans instead of resizing for the keyboard, and the keyboard stays hidden when
        // the screen opens.
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        setupViews()
        loadMedic()
    }

    private fun loadMedic() {
        val id = intent.getStringExtra("medicId")
        // This covers both null and empty ids. The toast says the record id can't be empty, and
        // the return keeps the request from being sent after finish.
        if (TextUtils.isEmpty(id)) {
            showToast("病历id不可为空")
            finish()
            return
        }
        showProgress()
        HHNetFetch.request<MedicData>(
            this,
            GetMedicDetail(id),
            { onMedicLoaded(it) },
            { onMedicLoadError(it) }
        )
    }

    private fun setupViews() {
        setupToolbar(binding?.toolbarBinding?.toolbar)
        binding?.hhWriteRecycler?.addItemDecoration(MedicSpace(this))
        binding?.hhWriteRecycler?.layoutManager = LinearLayoutManager(this)
    }

    private fun onMedicLoaded(data: MedicData) {
        dismissProgress()
        medic = data
        onDataReady()
    }

    /**
     * Progress is dismissed on both the success and error paths. After an error, medic stays null
     * and onDataReady is not called.
     */
    private fun onMedicLoadError(e: VolleyError) {
        dismissProgress()
        showToast(HHNetErrorHelper.getMessage(e))
    }

    private fun onDataReady() {
    }
}
