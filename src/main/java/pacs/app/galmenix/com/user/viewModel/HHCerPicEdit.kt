/*
 * Compresses one certificate image and passes the compressed file's path to the constructor
 * callback. A progress indicator shows while it runs, and an error tip appears on failure.
 */
package pacs.app.galmenix.com.user.viewModel

import android.content.Context
import android.text.TextUtils
import pacs.app.galmenix.com.media.image.HHImageCompress
import pacs.app.galmenix.com.uikit.HHUIViewModel

// 证书图片编辑VM
class HHCerPicEdit(context: Context, private val callback: ((String) -> Unit)? = null) : HHUIViewModel(context) {

    fun edit(filePath: String?) {
        // A null or empty path returns before any progress is shown.
        if (TextUtils.isEmpty(filePath)) return
        val list = arrayListOf<String>()
        list.add(filePath ?: "")
        showProgress()
        val compress = HHImageCompress(context)
        compress.setDelAfterCompress(false)
        compress.compress(list,object : HHImageCompress.HHImageCompressListener {
            override fun onSuccess(files: ArrayList<String>) {
                dismissProgress()
                // Only the first result is used, because exactly one path was submitted.
                callback?.invoke(files[0])
            }

            override fun onError(error: String) {
                dismissProgress()
                errorTips(error)
            }
        })
    }
}
