/*
 * Item type 20 in the create form. It uses HHCheckBoxVM exactly like the checkbox entity: the
 * submit check takes the required flag, JSON output comes from the view model, and failures report
 * emptyData.
 */
package pacs.app.galmenix.com.consultation.create.entity

import pacs.app.galmenix.com.consultation.create.viewModel.HHCheckBoxVM

class HHRadioEntity(id: Int, must: Boolean) : HHCreateEntity(id, must) {
    /**
     * Must be assigned before canSubmit or json run, or the lateinit access throws.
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
        return 20
    }

    fun json() = mViewModel.json()
}
