/*
 * Header row of item type 22 with id 0 and no mandatory flag. It is always submittable and has no
 * error code, so it never blocks submission.
 */
package pacs.app.galmenix.com.consultation.create.entity

class HHImmunoHeaderEntity : HHCreateEntity(0, false) {
    override fun valueChange() = false

    override fun resumeValueChange() {
    }

    override fun canSubmit() = true

    override fun getErrorCode(): HHCreateErrorCode? {
        return null
    }

    override fun getItemType(): Int {
        return 22
    }
}
