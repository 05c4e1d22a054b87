/*
 * Hands the first image path in the list to the photo editor screen; an empty list opens nothing.
 */
package pacs.app.galmenix.com.ocr

import android.app.Activity
import android.content.Context

class BDOcr(val listener: OnIgnoreListener) {
    val keywords = listOf("姓名", "手机号", "住址", "身份证", "电话", "地址", "单位")
    fun check(context: Activity, paths: List<String>) {
        paths.firstOrNull()?.let { EditPhotoAct.start(context, it) }
    }

    companion object {
        fun init(context: Context) {
        }
    }
}
