/*
 * Holds a titled photo section's images in an HHThumbnailViewModel and mirrors in haveContent
 * whether any exist. setData must run first: until then thumbnailVM is null and the other methods
 * see no images.
 */
package pacs.app.galmenix.com.patient.widget

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import app.galmenix.com.hhsdk.model.HHCaseImageModel
import pacs.app.galmenix.com.consultation.create.viewModel.HHThumbnailViewModel
import pacs.app.galmenix.com.media.HHUploadResponse

class MedicPhotoVM(val context: Context, val title: String, val photoType: PhotoType,
                   val edit: Boolean = true) : BaseObservable() {
    var thumbnailVM: HHThumbnailViewModel? = null

    val haveContent = ObservableBoolean()

    fun updateHaveContent() {
        haveContent.set((thumbnailVM?.images?.size ?: 0) > 0)
    }

    fun getImagesUrls(): List<String>? = thumbnailVM?.images?.map { it.imageurl }

    fun removeImages(images: ArrayList<String>) {
        for (url in images) {
            thumbnailVM?.delModel(url)
        }
        updateHaveContent()
    }

    /**
     * Replaces the thumbnail model with one built from the URLs, each used as both small image and
     * image URL, tagged with photoType.type as its request code; a null list gives an empty model.
     */
    fun setData(urls: List<String>?) {
        val models = arrayListOf<HHCaseImageModel>()
        models.clear()
        urls?.let {
            for (url in it) {
                models.add(HHCaseImageModel().apply {
                    this.smallImage = url
                    imageurl = url
                    s3key = "s3key"
                })
            }
        }
        thumbnailVM = HHThumbnailViewModel(models, false).apply {
            requestCode = photoType.type
        }
        thumbnailVM?.context = context
        updateHaveContent()
    }

    /**
     * Sets the thumbnail model's single uploading flag when any image URL equals path; nothing
     * changes when none matches.
     */
    fun setError(path: String?) {
        thumbnailVM?.images?.forEach {
            if (TextUtils.equals(it.imageurl, path)) {
                thumbnailVM?.uploading?.set(true)
            }
        }
    }

    fun updateMedia(images: ArrayList<HHCaseImageModel>) {
        thumbnailVM?.images?.addAll(images)
        updateHaveContent()
    }

    /**
     * Matches the image whose URL equals the uploaded file path, replaces its URL with the
     * returned key and stores the time; returning on the first match skips updateHaveContent.
     */
    fun updateUploadMedia(response: HHUploadResponse) {
        thumbnailVM?.images?.forEach {
            if (TextUtils.equals(it.imageurl, response.filePath)) {
                it.s3key = response.file_key
                it.imageurl = it.s3key
                it.ultimemin = response.time
                thumbnailVM?.update()
                return
            }
        }
        updateHaveContent()
    }
}
