package pacs.app.galmenix.com.item.data

import android.text.TextUtils
import java.io.Serializable

/**
 * The project an order belongs to (GetProjectInfo).
 */
class ProjectInfoResult : Serializable {
    var projectId: Long = 0
    var orderType: String? = null
    var wldStatus: Int = 0

    /** "many" (any case) means one project order may hold many cases. */
    fun isMany(): Boolean {
        if (TextUtils.isEmpty(orderType)) return false
        return "many".equals(orderType, true)
    }
}
