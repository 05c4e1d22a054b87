package pacs.app.galmenix.com.item.data

/**
 * A project doctor's role (SimpleDoctorInfo.role): EXPERT doctors are shown on the project,
 * the VIRTUAL one receives the submitted cases.
 */
enum class DoctorType(val value: Int) {
    EXPERT(1),
    VIRTUAL(2)
}
