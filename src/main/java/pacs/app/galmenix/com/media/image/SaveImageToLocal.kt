/*
 * Writes a bitmap to a path as a JPEG at the given quality (default 90) after deleting any
 * existing file there, and reports the outcome as a boolean. Exceptions are printed and turn into
 * false, and the finally block flushes and closes the stream whenever one was opened.
 */
package pacs.app.galmenix.com.media.image

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Class Description:
 * 保存图片到本地工具类
 */
object SaveImageToLocal {
    /** 图片保存到本地
     * @param image 图片
     * @param filePath 文件路径
     * @param quality 保存图片质量 默认90% (0-100)
     * @return true:成功；false:失败
     */
    fun bitmapSaveFile(image : Bitmap, filePath : String, quality: Int = 90) : Boolean{
        var fileoutOtStream :  FileOutputStream? = null
        val file = File(filePath)
        if(file.exists()) file.delete()
        try {
            fileoutOtStream = FileOutputStream(file)
            image.compress(Bitmap.CompressFormat.JPEG, quality, fileoutOtStream)
            return true
        }catch (e : Exception){
            e.printStackTrace()
        }finally {
            closeStream(fileoutOtStream)
        }
        return false
    }

    /** 关闭流
     *
     */
    private fun closeStream( stream : FileOutputStream?){
        // The stream is null when FileOutputStream failed to open. Errors from flush or close are
        // only printed and do not change the value already returned.
        stream?.run {
            try {
                flush()
                close()
            }catch (e: IOException){
                e.printStackTrace()
            }
        }
    }
}
