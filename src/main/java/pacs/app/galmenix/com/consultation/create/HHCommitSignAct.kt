/*
 * Collects a hand-drawn signature for an order, uploads it as a bitmap, then saves the returned
 * file key against the order and finishes with RESULT_OK. onCreate binds the layout, builds the
 * pay view model around an order that carries only the order id, and starts loading the protocol.
 * Submitting may first agree to the loaded protocol, then shows progress and uploads the capture.
 * The upload listener either dismisses progress and shows a toast, or passes the file key to
 * saveSignUrl, which finishes the screen only when the update succeeds.
 */
package pacs.app.galmenix.com.consultation.create

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.byox.drawview.enums.DrawingCapture
import com.byox.drawview.views.DrawView
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.model.HHConsulationModel
import pacs.app.galmenix.com.consultation.model.HHPatientModel
import pacs.app.galmenix.com.databinding.ActivityHhCommitSignBinding
import pacs.app.galmenix.com.media.HHUploadListener
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.pay.HHPayDataController
import pacs.app.galmenix.com.pay.HHPayViewModel
import pacs.app.galmenix.com.pay.model.HHOrderPayInfoModel
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.user.data.HHProtocolDataController

class HHCommitSignAct : HHBindActivity() {

    companion object {
        /**
         * Launches with request code 10003 and the id under the "orderId" extra, which
         * initPayViewModel reads back. The caller gets RESULT_OK only after the signature URL is
         * saved.
         */
        fun sign(activity: Activity, orderId: String) {
            val intent = Intent(activity, HHCommitSignAct::class.java)
            intent.putExtra("orderId", orderId)
            activity.startActivityForResult(intent, 10003)
        }
    }

    private lateinit var binding: ActivityHhCommitSignBinding
    private var payDataController: HHPayDataController? = null
    /**
     * Created lazily on first use in loadProtocol. Its mData stays null until loading completes,
     * and submitSign skips agreement in that case.
     */
    private val protocolController by lazy {
        HHProtocolDataController(this, HHProtocolDataController.ProtocolType.onlyCollectData.typeValue)
    }
    private var payViewModel: HHPayViewModel? = null

    private fun initViews() {
        setupToolbar(binding.toolbar)
        binding.drawView.setOnDrawViewListener(object : DrawView.OnDrawViewListener {
            override fun onStartDrawing() {
                // Any new stroke marks the order as signed. Only resign resets this, through
                // reSign.
                payViewModel?.hasSign?.set(true)
            }

            override fun onEndDrawing() {}
            override fun onClearDrawing() {}
            override fun onRequestText() {}
        })
        // Must run before the binding assignment, because it creates payViewModel; otherwise the
        // layout would be bound to null.
        initPayViewModel()
        binding.viewModel = payViewModel
    }

    private fun initPayViewModel() {
        val orderId = intent.getStringExtra("orderId")
        payDataController = HHPayDataController(this, orderId)
        payViewModel = HHPayViewModel(this)
        // The pay info is built locally rather than fetched: the order holds just the id and an
        // empty patient.
        val payInfo = HHOrderPayInfoModel()
        val order = HHConsulationModel()
        order.orderid = orderId
        order.patient = HHPatientModel()
        payInfo.order = order
        payViewModel?.setmPayInfo(payInfo)
        payViewModel?.resignClickListener = View.OnClickListener { resign() }
        payViewModel?.submitClickListener = View.OnClickListener { submitSign() }
        payViewModel?.setUploadListener(object : HHUploadListener {
            override fun onProgress(progress: Int, path: String) {
            }

            override fun onFail(error: String, path: String) {
                dismissProgress()
                showToast(error)
            }

            override fun onSuccess(response: HHUploadResponse) {
                saveSignUrl(response.file_key)
            }
        })
    }

    private fun loadProtocol() {
        // The callback ignores its arguments, so the result is read later only through
        // protocolController.mData.
        protocolController.getProtocol { _, _ -> }
    }

    private fun submitSign() {
        // Returns only on an explicit false; a null view model makes the comparison fail and
        // submission continues.
        if (payViewModel?.canSubmit() == false) {
            return
        }
        val protocol = protocolController.mData
        // Agreement is sent only for a loaded protocol with a positive id and a non-empty version.
        // Otherwise it is skipped and the upload still proceeds.
        if (protocol != null && protocol.id > 0 && !protocol.version.isNullOrEmpty()) {
            AgreeProtocolDC(this).agreeProtocol(protocol.id, protocol.version)
        }
        showProgressWithLabel(null)
        val vm = payViewModel
        if (vm != null && vm.needUploadSign()) {
            // The BITMAP capture mode makes the returned value castable to Bitmap.
            val bitmap = binding.drawView.createCapture(DrawingCapture.BITMAP) as Bitmap
            vm.uploadSign(bitmap)
        }
    }

    private fun resign() {
        binding.drawView.restartDrawing()
        payViewModel?.reSign()
        // Re-enables drawing after the canvas is cleared.
        binding.drawView.isEnabled = true
    }

    private fun saveSignUrl(signUrl: String) {
        // Progress is dismissed before the update request. A false result leaves the screen open
        // without a message.
        dismissProgress()
        payDataController?.updateSignUrl({ result, _ ->
            if (result) {
                payViewModel?.updateSign()
                setResult(RESULT_OK)
                finish()
            }
        }, signUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hh_commit_sign)
        initViews()
        loadProtocol()
    }
}
