/*
 * Holds patient details. showInfo joins the five fields with pipes and renders any null field as
 * the text "null".
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class MedicUser : Serializable {
    var name: String? = null
    var sex: String? = null
    var birthDay: String? = null
    var age: String? = null
    var phoneNum: String? = null
    fun showInfo(): String {
        return "$name  | $sex | $birthDay | $age | $phoneNum "
    }
}
