package pacs.app.galmenix.com.patient.entity

/**
 * Row kinds of the medical-record screen; value is the adapter's item type.
 */
enum class MedicCellType(val value: Int) {
    PATIENT(0),
    INPUT(1),
    PART(2),
    DATE(3),
    PHOTO(4),
    FOLLOW(5),
    TEXT(6),
    EVALUATE(7)
}
