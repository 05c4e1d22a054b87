/*
 * Shows the page named by the "web_url" extra in a Tencent smtt WebView and answers the page's
 * file-chooser requests with a gallery or camera sheet. onShowFileChooser stores the page's
 * callback, then launchFilePicker either shows the sheet at once or asks for permissions first;
 * the permission launcher continues to the sheet or gives up. The picked gallery items or the
 * camera file come back through onActivityResult, which turns them into a Uri array for
 * deliverFileChooserResult. That method answers and clears the stored callback, so each request is
 * answered at most once. Back steps through page history before leaving the screen.
 */
package pacs.app.galmenix.com.browser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.galmenix.matisse.Matisse
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import com.orhanobut.logger.Logger
import com.picker.PhotoPicker
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.io.File
import java.util.ArrayList

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.application.HHAppUtils
import pacs.app.galmenix.com.databinding.ActivityTbsbrowserBinding
import pacs.app.galmenix.com.uikit.HHActivity
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter

class TBSBrowser : HHActivity() {
    private lateinit var mProgressBar: ProgressBar
    private lateinit var binding: ActivityTbsbrowserBinding
    // For WebView to request file picker
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    // For Camera
    private var photoPath: String? = null
    // Permission request launcher
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
  /**
   * The binding is inflated only on the first call, so later calls return the same instance.
   */
  override  fun createBinding(): ViewBinding {
        if (!::binding.isInitialized) {
            binding = ActivityTbsbrowserBinding.inflate(layoutInflater)
        }
        return binding
    }
    override  fun initData2() {
        super.initData2()
        // Without the extra, nothing is loaded and the page stays blank.
        val url = intent.getStringExtra("web_url")
        if (url != null) {
            val timestamp = System.currentTimeMillis()
            // The millisecond time makes every load's URL distinct. It joins with "&" when a query
            // string already exists and with "?" otherwise, so "p?a=1" becomes "p?a=1&t=<ms>".
            val separator = if (url.contains("?")) "&" else "?"
            val safeUrl = StringBuilder(url).append("${separator}t=$timestamp").toString()
            binding.webview.loadUrl(safeUrl)
        }
    }
    override  fun initView() {
        // The launcher is created here because launchFilePicker uses it through a safe call; while
        // it is null, a permission request would silently do nothing.
        registerPermissionLauncher()
        setupToolbar(binding.toolbarLayout.toolbar)
        mProgressBar = binding.webviewProgressbar;

        configureWebSettings()
        setupWebViewClients()

        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    /**
     * Access counts as granted only when every entry of requiredPermissions is true in the result
     * map, and an entry that is missing counts as denied. For example, on API 33 with CAMERA and
     * READ_MEDIA_IMAGES granted but READ_MEDIA_VIDEO denied, the alert is shown and null is
     * delivered.
     */
    private fun registerPermissionLauncher() {
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions: Map<String, Boolean> ->
            var granted = true
            for (perm in this.requiredPermissions) {
                if (!permissions.getOrDefault(perm, false)) {
                    granted = false
                    break
                }
            }

            if (granted) {
                showPhotoPickerDialog()
            } else {
                HHAppUtils.Permission.alert(
                    this@TBSBrowser, R.string.hh_permission_camera
                )
                // Delivering null finishes the page's pending chooser request instead of leaving
                // it open.
                deliverFileChooserResult(null)
            }
        }
    }

    fun setupWebViewClients() {
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Returning false lets the WebView load every link itself, in this screen, rather
                // than passing it to another app.
                return false
            }
        }

        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is visible while loading and hidden once progress reaches 100; for
                // example, 40 shows it and 100 hides it.
                mProgressBar!!.setProgress(newProgress)
                if (newProgress == 100) {
                    mProgressBar!!.visibility = View.INVISIBLE
                } else {
                    mProgressBar!!.visibility = View.VISIBLE
                }
            }

            override fun onReceivedTitle(view: WebView?, tittle: String?) {
                super.onReceivedTitle(view, tittle)
                if (tittle != null) {
                    // The page title becomes the activity title. A null title keeps the current
                    // one.
                    title = tittle
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // The callback is kept on the activity so later result handlers can answer it, and
                // a newer request replaces an older unanswered one. Returning true tells the
                // WebView that the app will answer the request itself.
                this@TBSBrowser.filePathCallback = filePathCallback as ValueCallback<Array<Uri>>
                launchFilePicker()
                return true
            }
        }
    }

    fun configureWebSettings() {
        val webSettings: WebSettings = binding.webview.getSettings()
        // JavaScript and DOM storage let script-driven pages run. The wide viewport together with
        // overview mode scales the page to fit the screen width.
        webSettings.setJavaScriptEnabled(true)
        webSettings.setDomStorageEnabled(true)
        webSettings.setLoadWithOverviewMode(true)
        webSettings.setUseWideViewPort(true)
        webSettings.setAllowFileAccess(true)
        // 2: compatibility mode, passive mixed content (images, media) is loaded, scripts are blocked
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
    }

    /**
     * When everything is already granted, the sheet opens directly; otherwise the permission
     * callback decides between the sheet and a null answer.
     */
    private fun launchFilePicker() {
        if (hasRequiredPermissions()) {
            showPhotoPickerDialog()
        } else {
            permissionLauncher?.launch(this.requiredPermissions)
        }
    }

    /**
     * Picking or cancelling always ends in one of three paths: the gallery, the camera, or a null
     * answer. Cancelling the sheet delivers null so the page request is closed.
     */
    private fun showPhotoPickerDialog() {
        DialogPlus.newDialog(this).setContentHolder(ListHolder())
            .setCancelable(true).setExpanded(false)
            .setAdapter(
                HHBottomSheetAdapter(
                    this,
                    resources.getStringArray(R.array.hh_select_photo)
                )
            )
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setOnCancelListener({ dialog: DialogPlus? ->
                this.deliverFileChooserResult(
                    null
                )
            })
            .setOnItemClickListener({ dialog: DialogPlus?, item: Any?, view: View?, position: Int ->
                dialog?.dismiss()
                // Position 0 opens the image and video picker and position 1 starts the camera.
                // The path returned by onTakePhoto is stored for the request code 101 branch of
                // onActivityResult. Any other position delivers null.
                when (position) {
                    0 -> PhotoPicker.forImageAndVideo(this@TBSBrowser)
                    1 -> this@TBSBrowser.photoPath =
                        HHAppUtils.onTakePhoto(
                            this@TBSBrowser
                        )

                    else -> this@TBSBrowser.deliverFileChooserResult(null)
                }
            }).create().show()
    }

    /**
     * Null tells the page that nothing was chosen. The field is cleared even when no callback was
     * stored, so a second delivery for the same request does nothing.
     */
    fun deliverFileChooserResult(uris: Array<Uri>?) {
        if (filePathCallback != null) {
            filePathCallback!!.onReceiveValue(uris)
        }
        filePathCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancelled picker, falls to the else branch
        // and delivers null.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // For 10001, the Matisse result list is copied into an array, and an empty or null
                // list delivers null. When data itself is null, nothing is delivered and the
                // callback stays pending.
                if (requestCode == 10001) {
                    if (data != null) {
                        val uris = Matisse.obtainResult(data)
                        if (uris != null && uris.size > 0) {
                            val resultUris: ArrayList<Uri> = ArrayList(uris.size)
                            for (uri in uris) {
                                resultUris.add(uri)
                            }
                            deliverFileChooserResult(resultUris.toTypedArray<Uri>())
                        } else {
                            deliverFileChooserResult(null)
                        }
                    }
                } else if (requestCode == 101) {
                    //摄像头
                    if (filePathCallback != null && !TextUtils.isEmpty(photoPath)) {
                        // The camera branch answers only when a callback is pending and a photo
                        // path was stored, and it hands the file over as a file Uri. Other request
                        // codes with RESULT_OK deliver nothing.
                        val path = photoPath
                        if (path != null) {
                            deliverFileChooserResult(arrayOf<Uri>( Uri.fromFile(File(path)) ))
                        } else {
                            deliverFileChooserResult(null)
                        }
                    }
                }
            }
            catch (e: Exception) {
                // Any exception while reading a result still answers the page with null.
                Logger.e("onActivityResult error:" + e.message)
                deliverFileChooserResult(null)
            }
        } else {
            try {
                deliverFileChooserResult(null)
            } catch (e: java.lang.Exception) {
                Logger.e("onActivityResult else error:" + e.message)
            }
        }

        // The base handler runs after the chooser has been answered, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val requiredPermissions: Array<String>
        // Permission Check Helper Methods
        get() {
            // API 33 and later ask for the separate image and video media permissions; older
            // versions ask for external storage read and write. CAMERA is in both lists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return arrayOf<String>( // Android 13+ (API 33)
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                return arrayOf<String>(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

    private fun hasRequiredPermissions(): Boolean {
        for (perm in this.requiredPermissions) {
            // Blank entries are skipped. An exception while checking counts as not granted, which
            // leads to the permission request path.
            if (perm.trim { it <= ' ' }.isNotEmpty()) {
                try {
                    if (ContextCompat.checkSelfPermission(this, perm)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                } catch (e: java.lang.Exception) {
                    Logger.e("hasRequiredPermissions error: " + e.message)
                    return false
                }
            }
        }
        return true
    }

    override fun onBackPressed() {
        // Back first walks the WebView history and leaves the screen only when no earlier page
        // exists.
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
