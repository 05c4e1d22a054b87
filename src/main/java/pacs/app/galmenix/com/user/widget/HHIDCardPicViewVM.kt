/*
 * Model for one picture slot: its type, picture url and tap callback. content() returns "finish"
 * for a network url, the result of HHStringUtils.base64 on a local file's content, or "" when
 * there is no url.
 */
package pacs.app.galmenix.com.user.widget

import android.webkit.URLUtil
import app.galmenix.com.hhsdk.cache.HHCacheFile
import app.galmenix.com.hhsdk.utils.HHStringUtils

class HHIDCardPicViewVM(type: HHCerPicViewType = HHCerPicViewType.DoctorCardDemo) {
    var type = type
    var url : String? = null
    var click : ((type: HHCerPicViewType) -> Unit)? = null

    fun content(): String {
        url?.let {
            if(!it.isNullOrEmpty()) {
                //网络地址
                if (URLUtil.isNetworkUrl(it)) {
                    return "finish"
                }
                //本地地址
                return HHStringUtils.base64(HHCacheFile.getFileContent(it))
            }
        }
        return ""
    }
}
