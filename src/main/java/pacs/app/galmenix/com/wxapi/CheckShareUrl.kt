/*
 * Strips the userMobile query value from a link, returning the input unchanged when it is empty,
 * lacks that text, or parsing throws.
 */
package pacs.app.galmenix.com.wxapi

import android.net.Uri
import android.text.TextUtils

import com.orhanobut.logger.Logger

class CheckShareUrl {
    companion object {
        // Removes the userMobile query value from a shared link
        fun check(url:String?):String? {
            return try {
                if (TextUtils.isEmpty(url)) return url
                if (url!=null && url.contains("userMobile")) {
                    val u = Uri.parse(url)
                    val mobile = u.getQueryParameter("userMobile")
                    // Every occurrence of the value in the whole string is replaced, so
                    // a?userMobile=123 becomes a?userMobile=; if the parameter is absent the URL
                    // comes back as is.
                    return mobile?.let { url.replace(it, "") }?:url
                } else {
                    return url
                }
            }catch (e:Exception) {
                Logger.e("CheckShareUrl error:${e.message}")
                return url
            }
        }
    }
}
