/*
 * Stores, in one private SharedPreferences file, a joined flag for each item and two one-time
 * flags for whether the sample ID card and sample practising licence were viewed. Each getter
 * reads its key with a default of false, and each setter only writes true, so nothing here ever
 * clears a flag once it is set.
 */
package pacs.app.galmenix.com.item.vm

import android.content.Context
import androidx.core.content.edit

/**
 * 用来缓存授权的数据
 */
class AuthData {

    companion object {
        private const val AUTH_NAME = "hh.item.auth.data"
        private const val DEMO_KEY_VIEW_CARD = "hh.auth.view.card.demo"
        private const val DEMO_KEY_VIEW_LICENSE = "hh.auth.view.license.demo"

        /**
         * 是否已经授权过
         */
        fun isAuth(context: Context, id: Long): Boolean {
            val sp = context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE)
            // The item id is stored under its decimal string, so id 42 uses the key "42"; an id
            // that was never set reads as false.
            return sp.getBoolean(id.toString(), false)
        }

        /**
         * 设置为已经授权
         */
        fun setAuth(context: Context, id: Long) {
            val sp = context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE)
            // The ktx edit block applies changes without commit by default, so the disk write is
            // asynchronous, but a read made right after this already sees true.
            sp.edit {
                putBoolean(id.toString(), true)
            }
        }

        /**
         * 判断是否已经看过样例的身份证
         */
        fun isViewCardDemo(context: Context) : Boolean {
            val sp = context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE)
            return sp.getBoolean(DEMO_KEY_VIEW_CARD, false)
        }

        /**
         * 设置身份证样例已经查看过
         */
        fun setViewCardDemo(context: Context) {
            context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE).edit {
                putBoolean(DEMO_KEY_VIEW_CARD, true)
            }
        }

        /**
         * 判断是否已经看过样例的执业证
         */
        fun isViewLicenseDemo(context: Context) : Boolean {
            val sp = context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE)
            return sp.getBoolean(DEMO_KEY_VIEW_LICENSE, false)
        }

        /**
         * 设置执业证样例已经查看过
         */
        fun setViewLicenseDemo(context: Context) {
            context.getSharedPreferences(AUTH_NAME, Context.MODE_PRIVATE).edit {
                putBoolean(DEMO_KEY_VIEW_LICENSE, true)
            }
        }
    }
}
