package pacs.app.galmenix.com.patient.data

/**
 * Which records a patient list shows; value is the server's pageState.
 */
enum class PatientPageState(val value: Int) {
    ALL(0),
    FOLLOW(1),
    WAIT_COMPLETE(2)
}
