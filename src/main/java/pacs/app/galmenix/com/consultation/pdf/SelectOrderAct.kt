/*
 * Screen that takes a PDF from its intent, lists consultation orders and sends the PDF to the
 * order the user picks. onCreate opens the PDF from the intent's Uri, registers this screen with
 * the shared uploader and requests the orders. Pressing send shows progress and uploads the file
 * at pdf.mPath. The uploader calls onSuccess with a file key, and sendPdf then builds a
 * SendPdfMessage from the selected order id, a JSON HHFileModel and that key, and sends it through
 * HHPdfSender. If the user is not logged in, setup stops and the screen goes to login.
 */
package pacs.app.galmenix.com.consultation.pdf

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.model.HHCaseImageModel
import com.google.common.collect.Lists
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.File
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.consultation.dataController.HHConsListDataController
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel
import pacs.app.galmenix.com.consultation.model.HHFileModel
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel
import pacs.app.galmenix.com.databinding.ActivitySelectOrderBinding
import pacs.app.galmenix.com.media.HHUploadListener
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.media.HHUploader
import pacs.app.galmenix.com.pdf.reader.LocalPdf
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.user.HHLoginAct
import pacs.app.galmenix.com.utils.HFileUtils
import pacs.app.galmenix.com.utils.HHFilePathFromUri

class SelectOrderAct : HHBindActivity(), HHUploadListener {
    private lateinit var binding: ActivitySelectOrderBinding
    private var adapter: SelectOrderAdapter? = null
    /**
     * mData is read only after requestList reports success, so the order list is built from data
     * that has already loaded.
     */
    private val dataController = HHConsListDataController(this)
    private val sender: HHPdfSender by lazy { HHPdfSender(this) }
    private val handler = Handler(Looper.getMainLooper())
    private val pdf: LocalPdf by lazy { LocalPdf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_order)
        // Without a login the method returns before adding the uploader listener or loading
        // anything, and logout runs one second later through the main-thread handler.
        if (!HHAccount.getInstance(this).isLogin) {
            showToast(getString(R.string.hh_not_login))
            handler.postDelayed({ logout() }, 1000)
            return
        }
        handleIntent()
        initViews()
        loadOrders()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this screen from the shared uploader, so upload callbacks stop reaching a
        // destroyed activity.
        HHUploader.getUploader().removeListener(this)
    }

    private fun initViews() {
        HHUploader.getUploader().addListener(this)
        setupToolbar(binding.toolbar)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        binding.send.setOnClickListener { v: View? ->
            showProgress()
            uploadPdf()
        }
    }

    private fun setupOrderList(list: List<HHConsListViewModel>) {
        adapter = SelectOrderAdapter()
        adapter!!.submitList(list)
        // A tap only moves the highlight; sendPdf reads the choice later through
        // getSelectedOrderId.
        adapter!!.setOnItemClickListener { adapter1, view1, position -> adapter?.setSelected(position) }
        binding.recycler.adapter = adapter!!
    }

    private fun buildFileModel(): HHFileModel {
        val model = HHFileModel()
        try {
            val path = pdf.mPath
            if (path != null) {
                val file = File(path)
                model.name = file.name
                // The integer division by 1024 happens before the conversion to Float, so 3000
                // becomes 2.0; HHFileModel.fileSize then divides by 1024 again for its "M" label.
                model.size = (HFileUtils.getFileSize(file) / 1024L).toFloat()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return model
    }

    private fun buildOrderViewModels(model: HHConsulationListModel?): List<HHConsListViewModel> {
        val list = ArrayList<HHConsListViewModel>()
        if (model != null) {
            // Request orders are listed first and response orders second, and each group passes a
            // different Boolean flag to convertLists2VMS.
            val requestOrders = HHConsListViewModel.convertLists2VMS(model.requestOrderList, false)
            list.addAll(requestOrders)
            // Response orders marked isMdt are dropped. A null responseOrderList gives null to
            // convertLists2VMS.
            val responseOrders = HHConsListViewModel.convertLists2VMS(model.responseOrderList?.filter { !it.isMdt }, true)
            list.addAll(responseOrders)
        }
        return list
    }


    private fun logout() {
        // Clears every activity in this task before opening login, so Back cannot return to this
        // screen.
        finishAffinity()
        startActivity(Intent(this, HHLoginAct::class.java))
    }

    private fun handleIntent() {
        val uri: Uri? = intent.data
        if (uri != null) {
            Logger.e(uri.toString())
            loadPdfFromUri(uri)
        }
    }

    private fun loadOrders() {
        dataController.requestList { success, msg ->
            if (success) {
                setupOrderList(buildOrderViewModels(dataController.mData))
            } else {
                showToast(msg)
            }
        }
    }

    private fun loadPdfFromUri(uri: Uri) {
        val path = HHFilePathFromUri.getFileAbsolutePath(this, uri)
        Logger.e("get pdf path ---->$path")
        // When the Uri gives no absolute path, LocalPdf copies the content; otherwise it reopens
        // the file at that path.
        if (TextUtils.isEmpty(path)) {
            pdf.copy(this, uri)
        } else {
            pdf.refresh(path)
        }
    }


    private fun sendPdf(imageKey: String?) {
        // With no row selected, progress is hidden and nothing is sent, even though the upload has
        // already finished.
        val orderId = adapter?.getSelectedOrderId() ?: run { dismissProgress(); return }
        val pdfModelStr = Gson().toJson(buildFileModel())
        // create returns null when there is no doctor info, so getConfig is skipped and the
        // following also block hides progress.
        SendPdfMessage.create(this, orderId, pdfModelStr)?.apply {
            val model = HHCaseImageModel()
            model.s3key = imageKey
            // The uploaded file key is sent as the s3key of a single HHCaseImageModel in the
            // message's image list.
            setmImagelist(Lists.newArrayList(model))
        }?.getConfig(null).also { if (it == null) dismissProgress() }?.let {
            sender.send(it) { success, msg ->
                if (success) {
                    dismissProgress()
                    showToastMessage(getString(R.string.hh_send_file_success))
                    finish()
                } else {
                    dismissProgress()
                    showToast(msg)
                }
            }
        }
    }

    //upload
    private fun uploadPdf() {
        // Uploads only the current PDF path; the result comes back to this screen's onSuccess or
        // onFail.
        HHUploader.getUploader().upload(Lists.newArrayList(pdf.mPath))
    }

    override fun onProgress(progress: Int, path: String?) {

    }

    override fun onSuccess(response: HHUploadResponse?) {
        // Only a non-null response goes on to sendPdf with its file_key.
        if (response != null) {
            sendPdf(response.file_key)
        }
    }

    override fun onFail(error: String?, path: String?) {
        // Progress is hidden even when no error text is given; the toast appears only when there
        // is text.
        dismissProgress()
        if (error != null) {
            showToast(error)
        }
    }
}
