package pacs.app.galmenix.com.patient.entity

/**
 * Which record field a text input writes: complaint, diagnosis or special signs.
 */
enum class MedicTextType {
    MainSuit,
    Diagnosis,
    Sign
}
