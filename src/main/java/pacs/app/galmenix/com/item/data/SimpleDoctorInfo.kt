/*
 * Serializable doctor summary held in ItemDetailData.doctorList. ItemAdapter shows its logo, name
 * and deptName.
 */
package pacs.app.galmenix.com.item.data

import java.io.Serializable

class SimpleDoctorInfo: Serializable {

    var name: String? = null
    var logo: String? = null
    var role: Int? = null
    var deptName: String? = null
    var doctorId: String? = null //专家id

}
