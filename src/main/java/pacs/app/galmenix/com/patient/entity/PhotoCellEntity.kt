/*
 * A photo-type cell that passes each content operation to its photo view model: picked images,
 * upload responses, errors and removals. When the view model is null, each of these calls becomes
 * a no-op.
 */
package pacs.app.galmenix.com.patient.entity

import app.galmenix.com.hhsdk.model.HHCaseImageModel
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.patient.widget.MedicPhotoVM

class PhotoCellEntity(val vm: MedicPhotoVM?) : MedicCellEntity(MedicCellType.PHOTO.value),
    MedicContentInterface<List<String>> {
    /**
     * With no view model, or no urls from it, this returns a new empty list.
     */
    override fun getContent() = vm?.getImagesUrls() ?: ArrayList<String>()

    override fun updateContent(contentImages: ArrayList<HHCaseImageModel>?) {
        // Null image lists and null upload responses are dropped before they reach the view model.
        contentImages?.apply {
            vm?.updateMedia(this)
        }
    }

    override fun updateContent(response: HHUploadResponse?) {
        response?.apply {
            vm?.updateUploadMedia(this)
        }
    }

    override fun setError(path: String?) {
        vm?.setError(path)
    }

    override fun removeContent(images: ArrayList<String>) {
        vm?.removeImages(images)
    }
}
