/*
 * Reads, writes and removes string values in the private "hh_privacy" preferences file, creating
 * the SharedPreferences handle on first use and caching it in the companion for all later calls.
 */
package pacs.app.galmenix.com.privacy.config

import android.content.Context
import android.content.SharedPreferences

class HHPrivacySharedPreferences {

    companion object {
        private var preferences: SharedPreferences? = null

        /** 确保存储实例已初始化 */
        private fun ensureInitialized(context: Context) {
            if (preferences == null) {
                preferences = context.getSharedPreferences("hh_privacy", Context.MODE_PRIVATE)
            }
        }

        /** 获取存储值 */
        fun getValue(context: Context, key: String): String? {
            ensureInitialized(context)
            return preferences?.getString(key, null)
        }

        /** 设置存储值 */
        fun setValue(context: Context, key: String, value: String) {
            ensureInitialized(context)
            // apply() writes to disk in the background, while getValue sees the new value at once.
            preferences?.edit()?.putString(key, value)?.apply()
        }

        /** 移除存储值 */
        fun remove(context: Context, key: String) {
            ensureInitialized(context)
            preferences?.edit()?.remove(key)?.apply()
        }
    }
}
