package pacs.app.galmenix.com.patient.data.model

/**
 * The five operation parts of the record form; type is the part id the server uses.
 */
enum class OperationPartType(val type: Int) {
    JZ(1),
    XZ(2),
    YZ(3),
    QL(4),
    HL(5)
}
