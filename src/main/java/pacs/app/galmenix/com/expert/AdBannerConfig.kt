/*
 * Keeps a hide-ad-banner switch in shared preferences, so it lasts across launches.
 */
package pacs.app.galmenix.com.expert

import android.text.TextUtils
import app.galmenix.com.hhsdk.cache.HHSharedPreferences

class AdBannerConfig {
    companion object {
        fun isHideAdBanner() : Boolean {
            // Any non-empty stored value means hidden, so the check does not depend on the literal
            // "true".
            return !TextUtils.isEmpty(HHSharedPreferences.getValue("hideAdBanner"))
        }

        fun hideAdBanner() {
            HHSharedPreferences.putString("hideAdBanner", "true")
        }

        fun showAdBanner() {
            // Removing the key, rather than writing another value, is what makes isHideAdBanner
            // return false.
            HHSharedPreferences.removeKey("hideAdBanner")
        }
    }
}
