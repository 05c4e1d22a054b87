/*
 * Streams the content behind a Uri into the app's pdf cache directory, naming the copy after the
 * Uri's last path segment, and passes the copy's path to the callback only when the whole copy
 * succeeds.
 */
package pacs.app.galmenix.com.pdf.reader

import android.content.Context
import android.net.Uri
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileOutputStream

/**
 * 将PDF内容拷贝到应用缓存目录pdf下
 */
class CopyContent(val context: Context, val uri: Uri) {

    fun doStart(callback: ((path: String) -> Unit)?) {
        // If the resolver yields no stream, the method returns without logging or calling back.
        val input = context.contentResolver.openInputStream(uri)?: return
        try {
            Logger.e("do copy inputStream")
            val key: String = uri.lastPathSegment ?: "common"
            val cacheFile = PdfCache.getCacheNameFile(context, key)
            Logger.e("cache path --->$cacheFile")
            val file = File(cacheFile)
            if (file.exists()) {
                file.delete()
            }
            FileOutputStream(file).use { stream ->
            val buffer = ByteArray(1024)
            var read = 0
            // read starts at 0 so the loop body runs at least once; read returns -1 at end of
            // stream, and a 0-byte read writes nothing.
            while (read != -1) {
                read = input.read(buffer)
                if (read > 0) {
                    stream.write(buffer, 0, read)
                }
            }
            }
            callback?.invoke(cacheFile)
            Logger.e("copy content provider success")
        }catch (e: Exception) {
            Logger.e(e.localizedMessage ?: "")
        }finally {
            input.close()
        }
    }
}
