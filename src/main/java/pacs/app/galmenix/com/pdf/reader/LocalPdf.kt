/*
 * Copies a .pdf from a content Uri into the pdf cache on an IO coroutine and then asks the media
 * scanner to index the copy. copy runs CopyContent, and refresh opens a new MediaScannerConnection
 * for each path, storing the latest one in scanner and the path in mPath.
 */
package pacs.app.galmenix.com.pdf.reader

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import app.galmenix.com.hhsdk.utils.HHFilePathUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pacs.app.galmenix.com.utils.Handlers

/**
 * local pdf
 */
class LocalPdf(val context: Context): MediaScannerConnection.MediaScannerConnectionClient {

    private var scanner: MediaScannerConnection? = null
    var mPath : String? = null
    private val scope = CoroutineScope(Job() + Dispatchers.IO)


    /**
     * 拷贝cache
     */
    fun copy(context: Context, uri: Uri) {
        // Uris whose last segment HHFilePathUtils.hasExtension rejects for ".pdf" are ignored
        // entirely.
        if (HHFilePathUtils.hasExtension(uri.lastPathSegment ?: "", ".pdf")) {
            scope.launch {
                CopyContent(context, uri).doStart {

                }
            }.invokeOnCompletion {
                // 拷贝完成
                if (it == null) {
                    // The copy callback is empty, so the path is recomputed here with the same key
                    // and "common" fallback that CopyContent uses; a null cause means the
                    // coroutine finished without failure or cancellation.
                    val cacheFile =
                        PdfCache.getCacheNameFile(context, uri.lastPathSegment ?: "common")
                    refresh(cacheFile)
                }
            }
        }
    }

    override fun onMediaScannerConnected() {
        Logger.e("scan path ---->$mPath")
        // Scans mPath and disconnects the stored scanner once the scan reports back.
        MediaScannerConnection.scanFile(context,
            arrayOf(mPath),
            null
        ) { _, _ ->
            scanner?.disconnect()
            Handlers.sharedHandler(context).post {
                Logger.e("scan file success")
            }
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        Logger.e("onScanCompleted")
    }

    fun refresh(path: String) {
        Logger.e("do refresh scan media path --->$path")
        mPath = path
        // Each refresh gets its own scanner connection bound to its own path.
        lateinit var connection: MediaScannerConnection
        connection = MediaScannerConnection(context, object : MediaScannerConnection.MediaScannerConnectionClient {
            override fun onMediaScannerConnected() {
                Logger.e("scan path ---->$path")
                connection.scanFile(path, null)
            }

            override fun onScanCompleted(scannedPath: String?, uri: Uri?) {
                connection.disconnect()
                Handlers.sharedHandler(context).post {
                    Logger.e("scan file success")
                }
            }
        })
        scanner = connection
        connection.connect()
    }
}
