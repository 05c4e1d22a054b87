/*
 * Builds paths inside the "pdf" cache directory under two schemes: getCacheFile names the file by
 * the SHA-1 of the URL with its query stripped, and getCacheNameFile uses a plain file name.
 * haveCache only checks whether the first kind of path exists.
 */
package pacs.app.galmenix.com.pdf.reader

import android.content.Context
import app.galmenix.com.hhsdk.cache.HHCacheFile
import app.galmenix.com.hhsdk.utils.HHFilePathUtils
import app.galmenix.com.hhsdk.utils.HHStringUtils
import com.orhanobut.logger.Logger
import java.io.File

class PdfCache {
    companion object {
         fun getCacheFile(context: Context, url: String): String {
            val dir = HHCacheFile.getCacheDir(context, "pdf")
            Logger.e("dir --->$dir")
            return "$dir/${HHStringUtils.getSHA1(HHFilePathUtils.stripQuery(url))}"
        }

        fun getCacheNameFile(context: Context, name: String): String {
            val dir = HHCacheFile.getCacheDir(context, "pdf")
            Logger.e("dir --->$dir")
            return "$dir/${fileName(name)}"
        }

        private fun fileName(name: String): String {
            // Keeps only the last path component, so "a/b/report.pdf" becomes "report.pdf", and
            // maps "", "." and ".." to "common" so the name stays inside the directory.
            val base = File(name).name
            return if (base.isEmpty() || base == "." || base == "..") "common" else base
        }

        fun haveCache(context: Context, url: String): Boolean {
            return File(getCacheFile(context, url)).exists()
        }
    }
}
