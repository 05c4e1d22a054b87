/*
 * Shows the signed-in doctor's QR code and lets the user save it to the gallery as an image.
 * onCreate binds the layout, wires the save button and calls loadDoctorInfo, which fills in the
 * name from cached doctor info, shows progress and sends a MyQrNetConfig request. The success
 * callback hides the progress and hands the URL to Glide; the error callback hides it and shows a
 * toast. Saving first checks storage permission on releases before Android 10, then runs either at
 * once or after the permission result grants it.
 */
package pacs.app.galmenix.com.user

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.qmuiteam.qmui.util.QMUIDrawableHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.application.HHAppUtils
import pacs.app.galmenix.com.databinding.HhMyQrLayoutBinding
import pacs.app.galmenix.com.media.image.Save
import pacs.app.galmenix.com.uikit.HHBindActivity

class MyQrAct : HHBindActivity() {
    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to route the storage grant back
         * into the save.
         */
        private const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1002

        /**
         * A null context does nothing, so callers need no check of their own.
         */
        fun create(context: Context?) {
            context?.apply {
                startActivity(Intent(this, MyQrAct::class.java))
            }
        }
    }

    /**
     * Null until onCreate sets it; every access uses safe calls, so use before then is a silent
     * no-op.
     */
    var binding : HhMyQrLayoutBinding? = null
    /**
     * Lazy, so Save(this) is built on the first save rather than when the activity is constructed,
     * and the same instance is reused afterwards.
     */
    val saverLazy : Lazy<Save> = lazy { createSaver() }

    @Suppress("UNUSED_PARAMETER")
    fun onQrResponse(url : String?) {
        // Passed as the success callback in loadDoctorInfo; it clears the progress shown there,
        // and the URL may be null.
        dismissProgress()
        loadQrImage(url)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onQrErrorResponse(error : VolleyError) {
        // Error path of the same request; only the progress is cleared, since the loading
        // indicator in loadQrImage has not started yet.
        dismissProgress()
        showToast(HHNetErrorHelper.getMessage(error))
    }

    private fun saveQrToGallery() {
        binding?.qrLayout?.apply {
            // The button is hidden so it does not appear in the bitmap captured from qrLayout,
            // then restored; if qrLayout is null nothing runs.
            binding?.saveButton?.visibility = View.GONE
            val bitmap = QMUIDrawableHelper.createBitmapFromView(this)
            val save = getSaver()
            save.save2Gallery(bitmap)
            binding?.saveButton?.visibility = View.VISIBLE
        }
    }

    protected fun createSaver() = Save(this)

    /**
     * The view is ignored; every click goes through the permission check.
     */
    fun onSaveClick(v : View) {
        checkStoragePermissionAndSave()
    }

    fun checkStoragePermissionAndSave() {
        // Android 10 以下需要申请存储写入权限
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val hasStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE_WRITE_EXTERNAL_STORAGE)
                // Returning here defers the save to onRequestPermissionsResult.
                return
            }
        }

        saveQrToGallery()
    }

    fun getSaver() : Save {
        return saverLazy.value
    }

    fun loadQrImage(url : String?) {
        // Both listener paths stop and hide this indicator, so it never keeps spinning after a
        // result.
        binding?.loading?.start()
        binding?.qrImage?.apply {
            val options = RequestOptions().dontAnimate()
            Glide.with(this)
                .load(url)
                .apply(options)
                .listener(object : RequestListener<Drawable> {
                    // Returning true stops Glide from passing the failure on to the target, so no
                    // error drawable is applied and the view keeps its current image.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        binding?.loading?.stop()
                        binding?.loading?.visibility = View.GONE
                        return true
                    }

                    // Returning true tells Glide the target is handled here, so the drawable is
                    // set by hand below.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding?.qrImage?.setImageDrawable(resource)
                        binding?.loading?.stop()
                        binding?.loading?.visibility = View.GONE
                        return true
                    }
                })
                .into(this)
        }

    }

    fun loadDoctorInfo() {
        //上次获取的医生信息
        val doctorInfo = HHAccount.getInstance(this).getmDoctorInfo()
        val doctorName = doctorInfo?.name
        if (doctorName != null) {
            binding?.qrName?.text = getString(R.string.hh_qr_name, doctorName)
        }

        //加载二维码
        showProgress()
        // Bound method references route the response back into this activity's callbacks.
        HHNetFetch.request(this, MyQrNetConfig(doctorInfo?.doctorid), this::onQrResponse, this::onQrErrorResponse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before setupToolbar and loadDoctorInfo, since both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.hh_my_qr_layout)
        val toolbar : Toolbar? =  binding?.toolbarLayout?.toolbar
        setupToolbar(toolbar)

        binding?.saveButton?.setOnClickListener {
            onSaveClick(it)
        }

        loadDoctorInfo()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            REQUEST_CODE_WRITE_EXTERNAL_STORAGE -> {
                // Empty results, as when the request is interrupted, count as a denial and show
                // the alert.
                if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveQrToGallery()
                }else {
                    HHAppUtils.Permission.alert(this, R.string.hh_permission_storage)
                }
            }
        }
    }
}
