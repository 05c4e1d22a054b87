package pacs.app.galmenix.com.patient.data.model

/**
 * What the doctor may still change on a record (the record's canUpdateState): everything, only
 * the photos, or nothing (complete; photos locked).
 */
enum class CanUpdateState(val type: Int) {
    CanEdit(1),
    OnlyPhoto(2),
    Complete(3)
}
