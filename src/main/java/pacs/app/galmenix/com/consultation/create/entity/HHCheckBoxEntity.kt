/*
 * Item type 19 in the create form. It delegates the submit check, using the required flag, and the
 * JSON output to HHCheckBoxVM. Change tracking is inert, and failures report emptyData.
 */
package pacs.app.galmenix.com.consultation.create.entity

import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM

class HHCheckBoxEntity(id: Int, must: Boolean) : HHCreateEntity(id, must) {
    /**
     * Must be assigned before canSubmit or json are called; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: HHCheckBoxVM

    override fun valueChange() = false

    override fun resumeValueChange() {

    }

    override fun canSubmit() = mViewModel.canSubmit(required)

    override fun getErrorCode(): HHCreateErrorCode {
        return HHCreateErrorCode.emptyData
    }

    override fun getItemType(): Int {
        return 19
    }

    fun json() = mViewModel.json()
}
