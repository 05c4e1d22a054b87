package pacs.app.galmenix.com.patient.widget

/**
 * The photo sections of a record: before, during and after the operation. type also serves as
 * the section's picker request code.
 */
enum class PhotoType(val type: Int) {
    Before(1),
    In(2),
    After(3)
}
