/*
 * Item type 21 in the create form, backed by an optional HHDetectionVM. Without a view model,
 * canSubmit is false and updateData does nothing. Failures report the detection error code.
 */
package pacs.app.galmenix.com.consultation.create.entity

import java.util.ArrayList
import pacs.app.galmenix.com.consultation.create.viewModel.detection.HHDetectionVM
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag

class HHDetectionEntity(
        id: Int, must: Boolean) : HHCreateEntity(id, must) {
    var mViewModel: HHDetectionVM? = null

    /**
     * A missing view model counts as invalid, so the form cannot submit until one is attached.
     */
    override fun canSubmit() = mViewModel?.validateData() ?: false

    override fun resumeValueChange() {
    }

    override fun valueChange() = false

    override fun getErrorCode() = HHCreateErrorCode.detection
    override fun getItemType(): Int {
        return 21
    }

    fun updateData(tags: ArrayList<HHImmunoTag>) {
        mViewModel?.update(tags)
    }
}
