/*
 * Holds the state and the save pipeline for the signature screen. doSave renders the drawing view
 * into a bitmap, stores it as a file, and queues that path on an HHUploader. The uploader's
 * onSuccess posts the returned file key through SignConfig. A successful post refreshes the doctor
 * info and then, 1.5 seconds later, calls mBack. The progress indicator shown in doSave is
 * dismissed on the failure paths and on success. The activity must call release to detach the
 * upload listener and cancel the delay scope.
 */
package pacs.app.galmenix.com.user.sign

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.databinding.ObservableBoolean
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.android.volley.Response
import com.android.volley.VolleyError
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDrawableHelper
import java.util.Objects
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pacs.app.galmenix.com.media.HHUploadListener
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.media.HHUploader
import pacs.app.galmenix.com.media.image.Save
import pacs.app.galmenix.com.uikit.HHUIViewModel

class SignVM(context: Context) : HHUIViewModel(context), HHUploadListener {

    var onClearClick : View.OnClickListener? = null

    var onSaveClick : View.OnClickListener? = null

    var onCloseClick : View.OnClickListener? = null

    var canBack = false

    /**
     * The activity sets this to finish itself, and backAfterDelay invokes it.
     */
    var mBack : (() ->Unit)? = null

    private var uploader : HHUploader? = null

    /**
     * The init block runs in declaration order after uploader's null initializer. Because of that
     * order, the uploader created here is not overwritten.
     */
    init {
        initUploader()
    }

    val haveDraw = ObservableBoolean(false)
    val enableSave = ObservableBoolean(false)

    fun setDraw(draw : Boolean) {
        haveDraw.set(draw)
        enableSave.set(draw)
    }

    val haveSign = ObservableBoolean(false)

    /**
     * If rendering yields no bitmap, the progress indicator is dismissed at once. Otherwise it
     * stays up until an upload or request callback dismisses it.
     */
    fun doSave(view : View?) {
        showProgress()
        val drawBitmap: Bitmap? = QMUIDrawableHelper.createBitmapFromView(view)
        if (drawBitmap != null) {
            // requireNonNull throws if context is null, before any file is saved.
            val path = Save(Objects.requireNonNull(context)).onlySave(drawBitmap)
            uploader?.addFilePath(path)
            return
        }
        dismissProgress()
    }

    /**
     * The scope uses the main dispatcher, so mBack runs on the UI thread. After release cancels
     * the scope, later launches never run.
     */
    private val saveJob : CompletableJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + saveJob)

    fun backAfterDelay() {
        scope.launch {
            // Cancelling the scope during this 1500 ms wait skips the mBack call.
            delay(1500)
            mBack?.invoke()
        }
    }

    fun initUploader() {
        uploader = HHUploader()
        uploader?.addListener(this)
    }

    fun refreshDoctorInfo() {
        try {
            // Failures here are caught, so onSaveSuccess still goes on to backAfterDelay.
            HHAccount.getInstance(context).autoRequestDoctorInfo(HHAccountCache.getLoginModel(), null)
        }catch (e: Exception) {
            Logger.e("")
        }
    }

    override fun onSuccess(response: HHUploadResponse?) {
        // A null response or file_key sends no request.
        val url = response?.file_key
        url?.let {
            HHNetFetch.request(context, SignConfig(it), Response.Listener<HHEmptyModel> { model -> onSaveSuccess(model) }, Response.ErrorListener { error -> onSaveError(error) })
        }

    }

    override fun onFail(error: String?, path: String?) {
        dismissProgress()
        errorTips(error)
    }

    override fun onProgress(progress: Int, path: String?) {

    }

    /**
     * The success tip is shown first. The doctor info is then refreshed, and the close is
     * scheduled last.
     */
    private fun onSaveSuccess(model : HHEmptyModel) {
        dismissProgress()
        errorTips("保存成功")
        refreshDoctorInfo();
        backAfterDelay()
    }

    private fun onSaveError(e: VolleyError?) {
        dismissProgress()
        errorTips(HHNetErrorHelper.getMessage(e))
    }

    /**
     * Removing the listener stops further uploader callbacks from reaching this view model.
     */
    fun release() {
        uploader?.removeListener(this)
        scope.cancel()
    }
}
