/*
 * Serializable item detail with its doctor list. Three predicates turn orderType and the two int
 * flags into booleans.
 */
package pacs.app.galmenix.com.item.data

import android.text.TextUtils
import java.io.Serializable

class ItemDetailData: Serializable {
    var orderType: String? = null
    var name: String? = null
    var remark: String? = null
    var brief: String? = null
    var factoryName: String? = null
    var ID: Long? = null
    var public: Int? = null
    var doctorList: MutableList<SimpleDoctorInfo>? = null
    var projectId: Long? = null

    //1--- 需要签合同
    var userSign: Int = 0
    var authDoctor = -1

    fun isMany(): Boolean {
        if(TextUtils.isEmpty(orderType)) return false
        // The check ignores case, so "MANY" counts; a null or empty orderType gives false.
        return "many".equals(orderType ?: "", true)
    }

    /**
     * Only the exact value 1 counts, so the default of -1 gives false.
     */
    fun needAuth(): Boolean = authDoctor == 1

    fun needSign(): Boolean = userSign == 1
}
