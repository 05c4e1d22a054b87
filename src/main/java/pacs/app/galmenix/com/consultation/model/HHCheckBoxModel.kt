/*
 * Serializable checkbox option in which checked equals 1 when selected, value "other" marks the
 * other option, type "input" asks for typed text, and an empty input is shown as "--".
 */
package pacs.app.galmenix.com.consultation.model

import android.text.TextUtils
import java.io.Serializable

class HHCheckBoxModel : Serializable {
    /**
     * Other classes can read checked but cannot set it, and isChecked treats any value except 1 as
     * unchecked.
     */
    var checked: Int = 0
        private set
    val label: String = ""
    var value: String = ""
    var type: String? = null
    var input: String = ""
    var unit: String? = null

    val inputInfo: String
        get() = if (hasInput()) input else "--"

    val isChecked: Boolean
        get() = checked == 1

    val isOther: Boolean
        get() = value == "other"

    val isNeedInput: Boolean
        get() = TextUtils.equals(type, "input")

    fun hasInput(): Boolean {
        return input.isNotEmpty()
    }
}
