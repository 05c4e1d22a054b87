/*
 * Serializable file name and size, where fileSize divides size by 1024, so 2048 gives "2.00M".
 */
package pacs.app.galmenix.com.consultation.model

import java.io.Serializable

class HHFileModel : Serializable {
    var name: String? = null
    var size: Float = 0.toFloat()

    fun fileSize(): String {
        return String.format("%.2fM", size / 1024)
    }

    fun showFileSize(): Boolean {
        return size > 0f
    }
}
