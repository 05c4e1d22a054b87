/*
 * Holds the cell list for one medical record screen and turns those cells back into a record to
 * save. loadDetail fetches data through detailDc; applyData then sets mCanUpdateState and has
 * MedicEntityFactory rebuild the list, which the UI reads through get. Photos or videos arrive
 * through receiverData. Images are compressed first, videos are not, and the media is shown in the
 * photo cell chosen by mEditPhotoType and handed to the shared uploader, whose callbacks update
 * that same cell. save builds the record from the cells when editing is allowed, or from the
 * loaded data otherwise, and passes it to editDc.
 */
package pacs.app.galmenix.com.patient.viewModel

import android.content.Context
import android.content.Intent
import app.galmenix.com.hhsdk.model.HHCaseImageModel
import app.galmenix.com.hhsdk.utils.HHDateUtils
import com.google.common.collect.Lists
import pacs.app.galmenix.com.media.HHFamilyUploader
import pacs.app.galmenix.com.media.HHUploadListener
import pacs.app.galmenix.com.media.HHUploadResponse
import pacs.app.galmenix.com.media.image.HHImageCompress
import pacs.app.galmenix.com.patient.data.model.CanUpdateState
import pacs.app.galmenix.com.patient.data.model.MedicData
import pacs.app.galmenix.com.patient.data.model.MedicRecordData
import pacs.app.galmenix.com.patient.entity.FollowCellEntity
import pacs.app.galmenix.com.patient.entity.InputCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellEntity
import pacs.app.galmenix.com.patient.entity.MedicCellType
import pacs.app.galmenix.com.patient.entity.MedicTextType
import pacs.app.galmenix.com.patient.entity.PartCellEntity
import pacs.app.galmenix.com.patient.entity.PhotoCellEntity
import pacs.app.galmenix.com.patient.entity.SelectDateEntity
import pacs.app.galmenix.com.patient.widget.PhotoType
import pacs.app.galmenix.com.uikit.HHUIViewModel

class MedicDetailVM(context: Context) : HHUIViewModel(context), HHUploadListener {
    var mRecordId: String? = null
    val list: MutableList<MedicCellEntity> = mutableListOf()
    /**
     * Selects the target photo cell by matching photoType.type in findEditCell. Set it before
     * media arrives, because applyImagePaths and the upload callbacks all write to the cell it
     * selects, and they do nothing when no cell matches.
     */
    var mEditPhotoType: Int = -1
    /**
     * Stays Complete until updateCanUpdateState sees a known state from the server.
     */
    var mCanUpdateState: CanUpdateState = CanUpdateState.Complete
    private var imageCompressor: HHImageCompress? = null
    val editDc by lazy {
        EditMedicDC(context)
    }
    val detailDc by lazy {
        MedicDetailDC(context)
    }

    /**
     * Local paths are shown at once and then uploaded. Results come back later through onSuccess
     * or onFail, which look up the cell again by mEditPhotoType, so changing that value before
     * uploads finish sends the results to another cell.
     */
    private fun applyImagePaths(paths: ArrayList<String>) {
        findEditCell()?.updateContent(toImageModels(paths))
        HHFamilyUploader.uploader?.upload(paths)
    }

    /**
     * Both the thumbnail and full URL point at the local file, so the cell can preview media
     * before the upload replaces them.
     */
    private fun toImageModels(paths: ArrayList<String>): ArrayList<HHCaseImageModel> {
        val models = Lists.newArrayList<HHCaseImageModel>()
        for (path in paths) {
            val model = HHCaseImageModel()
            model.smallImage = path
            model.imageurl = path
            models.add(model)
        }
        return models
    }

    /**
     * Created on first use and then reused for every later compression.
     */
    private fun getOrCreateCompressor(): HHImageCompress =
        imageCompressor ?: HHImageCompress(context).also { imageCompressor = it }

    /**
     * Registration lasts until release() is called; without that call the shared uploader keeps
     * this object as a listener.
     */
    init {
        HHFamilyUploader.uploader?.addListener(this)
    }

    fun deleteMedia(images: java.util.ArrayList<String>) {
        this.findEditCell()?.removeContent(images)
    }

    /**
     * Returns null for any index at or past the end of the list instead of throwing.
     */
    fun get(index: Int): MedicCellEntity? {
        return if (index < this.list.size) {
            list[index]
        } else {
            null
        }
    }

    /**
     * On success the cells are rebuilt from detailDc.mData before the callback runs, so the caller
     * can refresh right away. On failure the message is shown and the list keeps its old cells.
     */
    fun loadDetail(recordId: String, callback: ((Boolean) -> Unit)?) {
        this.mRecordId = recordId
        detailDc.loadDetail(recordId) { success, message ->
            if (success) {
                applyData(detailDc.mData)
                callback?.invoke(true)
            } else {
                errorTips(message)
                callback?.invoke(false)
            }
        }
    }

    /**
     * Writes the cell values into the loaded record object itself rather than into a copy, and
     * returns null when nothing has been loaded. Only input, follow, part and date cells are read
     * here; every other cell type is skipped.
     */
    fun buildMedicRecord(): MedicRecordData? {
        val data = detailDc.mData
        val record = data?.medicRecord
        for (entity in list) {
            when (entity.itemType) {
                MedicCellType.INPUT.value -> {
                    val input = entity as? InputCellEntity
                    when (input?.type) {
                        MedicTextType.Diagnosis ->
                            record?.diagnose = input?.content
                        MedicTextType.MainSuit ->
                            record?.mainSuit = input?.content
                        MedicTextType.Sign ->
                            record?.specialFeature = input?.content
                        else -> {}
                    }
                }
                MedicCellType.FOLLOW.value -> {
                    // Follow content "1" gives isFollow 1; a missing cell value gives 0.
                    record?.isFollow = (entity as? FollowCellEntity)?.content?.toInt() ?: 0
                }
                MedicCellType.PART.value -> {
                    record?.operationPartIdList = (entity as? PartCellEntity)?.content

                }
                MedicCellType.DATE.value -> {
                    record?.operationTimeStamp = (entity as? SelectDateEntity)?.content?.toLong() ?: 0
                }
            }
        }
        // Each photo list is read from the first photo cell of that type, or set to null when no
        // such cell exists.
        record?.beforeOperationDicomList = getImageUrls(PhotoType.Before)
        record?.intraOperationDicomList = getImageUrls(PhotoType.In)
        record?.afterOperationDicomList = getImageUrls(PhotoType.After)
        return record
    }

    override fun onFail(error: String, path: String) {
        findEditCell()?.setError(path)
    }

    override fun onProgress(progress: Int, path: String) {

    }

    override fun onSuccess(response: HHUploadResponse) {
        findEditCell()?.updateContent(response)
    }

    /**
     * When more than one cell has the same type, only the first one's URLs are returned.
     */
    fun getImageUrls(type: PhotoType): List<String>? {
        val cells = ArrayList<MedicCellEntity>().apply {
            for (cell in this@MedicDetailVM.list) {
                if (cell.itemType == MedicCellType.PHOTO.value && (cell as? PhotoCellEntity)?.vm?.photoType == type) {
                    add(cell)
                }
            }
        }
        if (cells.isEmpty()) {
            return null
        }
        return (cells.get(0) as? PhotoCellEntity)?.vm?.getImagesUrls()
    }

    fun receiverData(data: Intent) {
        // The string-list extra carries the media paths. The picker flag decides whether the
        // compressor deletes the source files afterwards: captures (flag false) are deleted,
        // picked files are kept.
        val images = data.getStringArrayListExtra("io.prirevex.annca.camera_video_file_path")
        val fromPicker = data.getBooleanExtra("picker", false)
        // Only the first path is checked, so a batch whose first item is a video goes through
        // uncompressed as a whole.
        if (!images.isNullOrEmpty() && HHCaseImageModel.isVideo(images[0])) {
            showProgress()
            applyImagePaths(images)
            dismissProgress()
            return
        }
        getOrCreateCompressor().setDelAfterCompress(!fromPicker)
        getOrCreateCompressor().compress(images, object : HHImageCompress.HHImageCompressListener {
            override fun onSuccess(arrays: ArrayList<String>?) {
                applyImagePaths(arrays!!)
            }

            override fun onError(msg: String) {
                errorTips(msg)
            }
        })
    }

    fun release() {
        HHFamilyUploader.uploader?.removeListener(this)
    }

    /**
     * CanEdit builds input cells (complete = false); Complete and OnlyPhoto both build read-only
     * text cells.
     */
    fun applyData(data: MedicData?) {
        updateCanUpdateState(data)
        if (this.mCanUpdateState == CanUpdateState.CanEdit) {
            rebuildCells(false, data)
        } else {
            rebuildCells(true, data)
        }
    }

    /**
     * When no record is loaded, nothing is sent and the callback is never invoked.
     */
    fun save(callback: ((Boolean) -> Unit)?) {
        val record = if (this.mCanUpdateState == CanUpdateState.CanEdit) {
            this.buildMedicRecord()
        } else {
            this.buildRecordFromData()
        }
        record?.apply {
            this@MedicDetailVM.editDc.save(this) { success, err ->
                if (success) {
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                    errorTips(err)
                }
            }
        }
    }

    fun rebuildCells(complete: Boolean, data: MedicData?) {
        // The same list instance is cleared and refilled, so any holder of list sees the new
        // cells.
        list.clear()
        list.addAll(MedicEntityFactory.baseEntity(context, complete, data))
    }

    /**
     * Returns the first photo cell whose type equals mEditPhotoType.
     */
    fun findEditCell(): MedicCellEntity? {
        for (cell in list) {
            if (cell.itemType == MedicCellType.PHOTO.value) {
                val photoCell = cell as? PhotoCellEntity
                photoCell?.vm?.let {
                    if (it.photoType?.type == mEditPhotoType) {
                        return cell
                    }
                }
            }
        }
        return null
    }

    /**
     * Used when the text fields are not editable, so those stay as loaded. Parts come from
     * partIds(), and the timestamp is parsed from the operationTime string; when that string is
     * null the timestamp is left unchanged.
     */
    fun buildRecordFromData(): MedicRecordData? {
        val record = detailDc.mData?.medicRecord
        record?.operationPartIdList = detailDc.mData?.medicRecord?.partIds()
        record?.beforeOperationDicomList = getImageUrls(PhotoType.Before)
        record?.intraOperationDicomList = getImageUrls(PhotoType.In)
        record?.afterOperationDicomList = getImageUrls(PhotoType.After)
        val operationTime = record?.operationTime
        if (record != null && operationTime != null) {
            record.operationTimeStamp = HHDateUtils.cnTimeStr2Long(operationTime)
        }
        return record
    }

    /**
     * A missing record or missing state counts as Complete, while an unrecognized value keeps the
     * previous state.
     */
    fun updateCanUpdateState(data: MedicData?) {
        val state = data?.medicRecord?.canUpdateState
                ?: CanUpdateState.Complete.type
        this.mCanUpdateState = when (state) {
            CanUpdateState.Complete.type -> CanUpdateState.Complete
            CanUpdateState.CanEdit.type -> CanUpdateState.CanEdit
            CanUpdateState.OnlyPhoto.type -> CanUpdateState.OnlyPhoto
            else -> this.mCanUpdateState
        }
    }
}
