/*
 * Serializable login part of a doctor record, holding an optional name and a numeric uuid.
 */
package pacs.app.galmenix.com.avchat.data.model

import java.io.Serializable

class HHDoctorInfoLoginModel: Serializable {

    var name: String? = null

    var uuid = 0
}
