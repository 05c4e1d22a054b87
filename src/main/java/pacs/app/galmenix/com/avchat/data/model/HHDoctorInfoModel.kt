/*
 * Serializable doctor record holding a hasAid flag, false by default, and an optional login
 * section.
 */
package pacs.app.galmenix.com.avchat.data.model

import java.io.Serializable

class HHDoctorInfoModel: Serializable {

    var hasAid = false

    var login: HHDoctorInfoLoginModel? = null
}
