/*
 * Holds one verification picture's location and type. content() gives the value save sends: empty
 * without a url, "finish" for a network URL, and otherwise the local file's content encoded as
 * base64.
 */
package pacs.app.galmenix.com.user.viewModel

import android.webkit.URLUtil
import app.galmenix.com.hhsdk.cache.HHCacheFile
import app.galmenix.com.hhsdk.utils.HHStringUtils

class HHDoctorAuthPicVM(var url: String? = null,
                        var type: HHDoctorAuthPicType = HHDoctorAuthPicType.CardUrl) {

    fun content(): String {
        if (url.isNullOrEmpty()) {
            return ""
        }
        if (URLUtil.isNetworkUrl(url ?: "")) {
            return "finish"
        }
        if (!URLUtil.isNetworkUrl(url ?: "")) {
            return HHStringUtils.base64(HHCacheFile.getFileContent(url ?: ""))
        }
        return ""
    }
}
