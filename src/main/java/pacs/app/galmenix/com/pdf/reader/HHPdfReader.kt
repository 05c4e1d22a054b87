/*
 * Shows a PDF in an activity, taking either a local file path or an http(s) URL from the launching
 * intent. A URL is served from PdfCache when a file already exists at its cache path; otherwise
 * FileDownloader writes straight to that path and the completion callback displays it.
 * setupToolbar shows a loading view, which is hidden once the PDF is handed to the viewer or a
 * download fails. The running download is kept in downloadTask so onDestroy can pause it.
 */
package pacs.app.galmenix.com.pdf.reader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.orhanobut.logger.Logger
import java.io.File
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.databinding.ActivityHhPdfReaderBinding
import pacs.app.galmenix.com.uikit.HHBindActivity

class HHPdfReader :HHBindActivity() {

    companion object {
        fun read(context: Context, path: String?, title: String? = null) {
            // A null path starts nothing, and a null title leaves the toolbar title unchanged.
            path ?: return
            val reader = Intent(context, HHPdfReader::class.java)
            reader.putExtra("url", path)
            reader.putExtra("hh_title", title)
            context.startActivity(reader)
        }
    }

    lateinit var mBinding: ActivityHhPdfReaderBinding

    private var downloadTask: BaseDownloadTask? = null

    private fun setupToolbar() {
        setupToolbar(mBinding.toolbar.toolbar)
        if (!TextUtils.isEmpty(intent.getStringExtra("hh_title"))) {
            title = intent.getStringExtra("hh_title")
        }
        mBinding.loadingView.show(true)
    }

    fun showPdf(path: String) {
        mBinding.pdf.fromFile(File(path))?.load()
        mBinding.loadingView.hide()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_hh_pdf_reader)
        setupToolbar()
        loadFromIntent()
    }

    fun loadFromIntent() {
        intent?.getStringExtra("url")?.let {
            if (it.startsWith("http", ignoreCase = true)) {
                loadUrl(it)
            }else {
                showPdf(it)
            }
        }
    }

    fun loadUrl(url: String) {
        if (PdfCache.haveCache(this, url)) {
            showPdf(PdfCache.getCacheFile(this, url))
            return
        }
        FileDownloader.getImpl().create(url).apply {
            // Downloading to the cache path means the next open of the same URL, ignoring its
            // query string, is found by haveCache.
            setPath(PdfCache.getCacheFile(this@HHPdfReader, url))
            setListener(object : FileDownloadListener() {
                override fun warn(task: BaseDownloadTask?) {

                }

                override fun completed(task: BaseDownloadTask?) {
                    Logger.e("download success")
                    showPdf(task?.path ?: "")
                }

                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    Logger.e(e?.toString() ?: "pdf download error")
                    // Removes the file and its .temp sibling so a partial download is not later
                    // taken as cached by haveCache.
                    task?.path?.let {
                        if (it.isNotEmpty()) {
                            File(it).delete()
                            File("$it.temp").delete()
                        }
                    }
                    mBinding.loadingView.hide()
                }

                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

            })
        }.also { downloadTask = it }.start()
    }

    override fun onDestroy() {
        // Pausing keeps the download from running on for an activity that has been destroyed.
        downloadTask?.pause()
        downloadTask = null
        super.onDestroy()
    }


}
