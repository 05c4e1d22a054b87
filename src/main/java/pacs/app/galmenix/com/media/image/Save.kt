/*
 * Saves a bitmap as a JPEG, either into the shared gallery with a loading dialog and a success
 * toast, or into app-specific storage with no UI. save2Gallery inserts through MediaStore on API
 * 29 and above. On older versions it writes a file under the public Pictures directory and then
 * runs a media scan, so the gallery lists the file. The loading dialog, the scanner and the saved
 * path are instance fields shared across these steps, so a second gallery save started before the
 * scan connects replaces savedPath.
 */
package pacs.app.galmenix.com.media.image

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.widget.Toast

import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.io.File

import pacs.app.galmenix.com.utils.Handlers

class Save(val context: Context) : MediaScannerConnection.MediaScannerConnectionClient {
    /**
     * Set by saveToPictures and read later by onMediaScannerConnected; only the pre-API-29 route
     * sets it.
     */
    private var savedPath:String?=null;
    private var scanner: MediaScannerConnection? = null;
    private var loadingDialog: QMUITipDialog? = null;
    /**
     * Clearing the reference lets the next showLoading build a fresh dialog; onSaveSuccess and the
     * failure branches call this.
     */
    fun dismissLoading(){
        try {
            loadingDialog?.dismiss();
            loadingDialog= null;
        } catch (e: java.lang.Exception) {
            Logger.e(e.message?:"");
        }
    }
    private fun startScan(){
        scanner = MediaScannerConnection(context,this)
        scanner?.connect();
    }
    /**
     * Scanning waits for the connection. The scanFile callback then disconnects and posts
     * onSaveSuccess through the shared handler, which is why onScanCompleted stays empty.
     */
    override fun onMediaScannerConnected() {
        MediaScannerConnection.scanFile(context,arrayOf(savedPath),arrayOf("image/jpeg","image/png","image/jpg")){_,_->
            this.scanner?.disconnect();
            Handlers.sharedHandler(context).post{
                onSaveSuccess();
            }
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
    }

    private fun saveViaMediaStore(bitmap: Bitmap) {
        val filename = "HHDoctor_${System.currentTimeMillis()}.jpg"
        val contentValues = android.content.ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from API 29, which matches the version check in
            // save2Gallery.
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/HHDoctor")
        }

        val resolver = context.contentResolver
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        // A null URI from insert means no row was created, so only the loading dialog is closed.
        // On success, onSaveSuccess runs on the current thread rather than through the handler.
        imageUri?.let { uri ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                onSaveSuccess()
            }
        } ?: run {
            dismissLoading()
        }
    }

    private fun saveToPictures(bitmap: Bitmap) {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val dir = File(path,"HHDoctor")
        // The mkdirs result is ignored; a missing directory shows up as a false return from
        // bitmapSaveFile, which closes the loading dialog.
        if(!dir.exists()) {
            dir.mkdirs();
        }
        val filename = "HHDoctor_${System.currentTimeMillis()}.jpg"
        val file = File(dir, filename);
        this.savedPath = file.absolutePath;
        if(SaveImageToLocal.bitmapSaveFile(bitmap, file.absolutePath)){
            startScan()
        } else {
            dismissLoading()
        }
    }

    /**
     * Returns the absolute path of a JPEG in app-specific external storage, or null on any
     * failure; it shows no dialog or toast and starts no media scan.
     */
    fun onlySave(bitmap: Bitmap):String? {
        try {
            Logger.e("do save image");
            val filename = "HHDoctor_${System.currentTimeMillis()}.jpg"
            // 使用 getExternalFilesDir() 保存，这样图片只有本应用可见
            val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val appDir = File(externalFilesDir, "HHDoctor")
            
            // The .nomedia file is created only together with the directory, so a directory that
            // already existed without it gets none.
            if (!appDir.exists()) {
                appDir.mkdirs()
                // 创建 .nomedia 文件，防止图片出现在相册中
                try {
                    val nomediaFile = File(appDir, ".nomedia")
                    nomediaFile.createNewFile()
                } catch (e: Exception) {
                    Logger.e("Failed to create .nomedia file: ${e.message}")
                }
            }
            
            val file = File(appDir, filename)
            val savePath = file.absolutePath
            
            return if(SaveImageToLocal.bitmapSaveFile(bitmap, savePath)){
                savePath
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.e(e.message?:"");
        }
        return null;
    }

    fun save2Gallery(bitmap: Bitmap){
        try {
            showLoading();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 及以上版本使用 MediaStore API
                saveViaMediaStore(bitmap)
            } else {
                // Android 9 及以下版本使用原有方式
                saveToPictures(bitmap)
            }
        } catch (e: java.lang.Exception) {
            // Any exception from either save route lands here, and the loading dialog shown above
            // is closed.
            Logger.e(e.message?:"");
            dismissLoading();
        }
    }

    private fun onSaveSuccess(){
        dismissLoading();
        showToast("保存成功");
    }

    /**
     * Toast failures are swallowed, so a failed message cannot disturb a save that already
     * finished.
     */
    private fun showToast(tips:String){
        try {
            Toast.makeText(context, tips, Toast.LENGTH_LONG).apply {
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        } catch (e: Exception) {
        }
    }

    fun showLoading(){
        try {
            // A dialog that is already showing is kept, so repeated calls do not stack spinners;
            // because it is cancelable, the user can close it while the save goes on.
            if(loadingDialog?.isShowing == true) return;
            loadingDialog = QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING) .create()
            loadingDialog?.setCancelable(true);
            loadingDialog?.show();
        } catch (e: java.lang.Exception) {
            Logger.e(e.message?:"");
        }
    }

}
