/*
 * Shows an image in a drawing editor so the user can paint shapes over it, then returns a path to
 * the caller. onCreate wires the buttons, loads the image from the "path" extra, and builds the
 * PhotoEditor only when the binding has an editor view; later editor calls are null-safe, so
 * without an editor they do nothing. Saving writes a new file and returns its path, while closing
 * returns the original path. The result comes back under the "hh.edit.photo.path" extra, and the
 * launch request code is 122223.
 */
package pacs.app.galmenix.com.ocr

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.application.HHAppUtils
import pacs.app.galmenix.com.databinding.ActivityEditPhotoLayoutBinding
import pacs.app.galmenix.com.media.photoeditor.PhotoEditor
import pacs.app.galmenix.com.media.photoeditor.shape.ShapeBuilder
import pacs.app.galmenix.com.uikit.HHBindActivity
import pacs.app.galmenix.com.utils.HHImageLoader
import pacs.app.galmenix.com.utils.HImageUtils

class EditPhotoAct : HHBindActivity() {
    var imagePath: String? = null
    private var binding: ActivityEditPhotoLayoutBinding? = null
    var editor: PhotoEditor? = null

    /**
     * The target path is created before the storage permission check, so when permission is not
     * granted the method returns without showing progress or saving.
     */
    private fun saveImage() {
        val savePath = HImageUtils.createImagePath(this)
        if (!HHAppUtils.Permission.storage(this)) return
        showProgress()
        editor?.saveAsFile(savePath, object : PhotoEditor.OnSaveListener {
            override fun onSuccess(imagePath: String) {
                dismissProgress()
                // Returns savePath from the enclosing scope, not the callback's imagePath
                // parameter, which shadows the activity field of the same name.
                returnResult(savePath)
            }

            override fun onFailure(exception: Exception) {
                dismissProgress()
                showToast("图片报错失败:" + exception.message)
            }
        })
    }

    private fun initEditor() {
        // Brush mode is enabled straight after building, with a default shape, so drawing works
        // before any colour is picked.
        editor = PhotoEditor.Builder(this, binding?.photoEditorView).build()
        editor?.setBrushDrawingMode(true)
        editor?.setShape(ShapeBuilder())
    }

    private fun loadImage() {
        imagePath = intent.getStringExtra("path")
        HHImageLoader.commonLoad(imagePath, binding?.photoEditorView?.source, R.drawable.hh_loading_icon)
    }

    companion object {
        fun start(context: Activity, path: String?) {
            val intent = Intent(context, EditPhotoAct::class.java)
            if (path != null) {
                intent.putExtra("path", path)
            }
            context.startActivityForResult(intent, 122223)
        }
    }

    private fun applyShapeColor() {
        // With no checked colour the current shape stays as it is; otherwise it is replaced by a
        // new shape in that colour.
        val color = binding?.colorGroup?.checkColor ?: return
        editor?.setShape(ShapeBuilder().withShapeColor(color))
    }

    private fun returnResult(path: String?) {
        val intent = Intent()
        path?.let { intent.putExtra("hh.edit.photo.path", it) }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_photo_layout)
        binding?.closeImage?.setOnClickListener { returnResult(imagePath) }
        binding?.undoButton?.setOnClickListener { editor?.undo() }
        binding?.colorGroup?.setOnCheckedChangeListener { _, _ -> applyShapeColor() }
        binding?.saveButton?.setOnClickListener { saveImage() }
        loadImage()
        binding?.photoEditorView?.let { initEditor() }
        binding?.editParentLayout?.openForEdit()
    }

}
