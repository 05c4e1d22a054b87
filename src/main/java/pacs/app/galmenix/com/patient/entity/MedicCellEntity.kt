/*
 * The base class for every list cell. It fixes the item type, which MedicCellUtils pairs with a
 * layout, and it provides update hooks that do nothing.
 */
package pacs.app.galmenix.com.patient.entity

import app.galmenix.com.hhsdk.model.HHCaseImageModel
import pacs.app.galmenix.com.media.HHUploadResponse

abstract class MedicCellEntity(val itemType: Int) {

    /**
     * The default hooks are empty, so a caller may invoke them on any cell, and only subclasses
     * that override them react.
     */
    open fun updateContent(contentImages: ArrayList<HHCaseImageModel>?) {}

    open fun updateContent(response: HHUploadResponse?) {}

    open fun setError(path: String?) {}

    open fun removeContent(images: ArrayList<String>) {}
}
