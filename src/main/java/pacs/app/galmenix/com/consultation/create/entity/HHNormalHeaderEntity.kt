/*
 * Header row of item type 23 with id 0. Like the immuno header, it never blocks submission, and it
 * holds an optional HHeaderViewModel for display.
 */
package pacs.app.galmenix.com.consultation.create.entity

import pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel

class HHNormalHeaderEntity : HHCreateEntity(0, false) {
    var mViewModel: HHeaderViewModel? = null

    override fun valueChange() = false

    override fun getItemType() = 23

    override fun resumeValueChange() {
    }

    override fun canSubmit() = true

    override fun getErrorCode(): HHCreateErrorCode? {
        return null
    }
}
