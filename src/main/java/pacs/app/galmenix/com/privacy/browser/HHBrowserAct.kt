/*
 * Shows one agreement page in a WebView inside its own activity. The static browser call packs the
 * title, pid and ref value into the launch intent. onCreate inflates the layout and wires the
 * toolbar, progress bar and WebView clients, then loadPageUrl reads those extras back and loads
 * the fixed page address with a query built from pid and ref. The web clients keep the title and
 * progress bar in step with the page. Back and the toolbar home button step through WebView
 * history before leaving.
 */
package pacs.app.galmenix.com.privacy.browser

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.orhanobut.logger.Logger
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.privacy.config.HHNetConstants
import pacs.app.galmenix.com.privacy.config.HHProtocolRef
import pacs.app.galmenix.com.privacy.config.HHRouteKeys
import pacs.app.galmenix.com.uikit.HHCommonUI
import com.qmuiteam.qmui.util.QMUIStatusBarHelper as HHStatusBarHelper

/** 轻量级 web 浏览, 加载指定协议 */
class HHBrowserAct : AppCompatActivity() {

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Title from the intent; null or empty means the page's own title is shown once the page
     * reports one.
     */
    private var title: String? = null
    private val url = "https://sec.privacy-host.example/patient_web/agreement/index.html"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hh_privacy_browser_layout)
        // initViews must run first so that webView exists when loadPageUrl loads into it; if the
        // layout lacks a view, the ?. calls on the null field do nothing.
        initViews()
        loadPageUrl()
    }

    private fun initViews() {
        setupToolbar(findViewById(R.id.toolbar))
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.hh_progress)
        HHCommonUI.configWeb(webView)
        setupWebViewClients()
        HHStatusBarHelper.setStatusBarDarkMode(this)
    }

    /** 配置标题栏 */
    private fun setupToolbar(toolbar: Toolbar?) {
        if (toolbar == null) return
        setSupportActionBar(toolbar)
        initActionBar()
    }

    /** 初始化 ActionBar 配置 */
    private fun initActionBar() {
        if (this.supportActionBar != null) {
            supportActionBar?.elevation = 0.0f
            // Turns on the home arrow, whose clicks arrive in onOptionsItemSelected as
            // android.R.id.home.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    /** 配置 WebView 客户端 */
    private fun setupWebViewClients() {
        webView?.apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    progressBar?.progress = newProgress
                    // The bar stays visible for every value below 100 and hides at 100, so a value
                    // of 40 shows it at 40%.
                    if (newProgress == 100) {
                        progressBar?.visibility = View.INVISIBLE
                    } else {
                        progressBar?.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Can fire for each page the WebView loads, so a caller-given title is set
                    // again each time instead of being replaced by the page's.
                    if (TextUtils.isEmpty(this@HHBrowserAct.title)) {
                        // 未指定标题, 使用网页标题
                        this@HHBrowserAct.setTitle(title)
                    } else {
                        // 坚持使用指定标题
                        this@HHBrowserAct.setTitle(this@HHBrowserAct.title)
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                // Empty override: load errors get no handling here.
                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    // 不处理连接错误
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    // 处理证书错误
                    super.onReceivedSslError(view, handler, error)
                    // By this point the base WebViewClient has cancelled the load; the dialog only
                    // informs, and its button and the back key both just close it.
                    val builder = AlertDialog.Builder(this@HHBrowserAct)
                    builder.setMessage("ssl证书验证失败")
                    builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    builder.setOnKeyListener { dialog, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            dialog.dismiss()
                            true
                        } else {
                            false
                        }
                    }
                    builder.create().show()
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false lets the WebView load valid URLs itself; anything URLUtil
                    // rejects returns true and is not loaded.
                    return !URLUtil.isValidUrl(url)
                }
            }
        }
    }

    /** 处理返回键 */
    override fun onBackPressed() {
        // Back first walks the WebView history and closes the activity only once there is nothing
        // to go back to.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /** 处理标题栏按钮事件 */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (webView?.canGoBack() == true) {
                    webView?.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        // Other menu items are reported as not handled.
        return false
    }

    /** 加载包含请求类型的 url */
    private fun loadPageUrl() {
        title = intent.getStringExtra(HHRouteKeys.TITLE.key)
        // Placeholder shown until the page reports a title.
        this.setTitle(if (TextUtils.isEmpty(title)) "加载中" else title)
        val pid = intent.getStringExtra(HHRouteKeys.PID.key)
        val ref = intent.getStringExtra(HHRouteKeys.REF.key)

        val maps = HashMap<String, Any>()
        // The ref entry is added only when the extra is present; browser always sets it.
        ref?.let { maps["ref"] = it }

        val query = HHNetConstants.commonParams(maps, pid ?: "")
        // Fixed base address plus the query from commonParams, so only pid and the ref map vary
        // between launches.
        val target = "$url?$query"

        Logger.e("url == $target")
        webView?.loadUrl(target)
    }

    companion object {
        /**
         * 浏览指定协议
         *
         * @param context -- 上下文
         * @param title -- 标题
         * @param pid -- 协议 pid
         * @param ref -- 客户 refer
         */
        fun browser(context: Context, title: String?, pid: String, ref: HHProtocolRef = HHProtocolRef.D2D) {
            // Title is put only when non-null, and loadPageUrl reads a missing extra back as null,
            // meaning use the page title; ref travels as its string value.
            val intent = Intent(context, HHBrowserAct::class.java)
            title?.let { intent.putExtra(HHRouteKeys.TITLE.key, it) }
            intent.putExtra(HHRouteKeys.PID.key, pid)
            intent.putExtra(HHRouteKeys.REF.key, ref.value)
            context.startActivity(intent)
        }
    }
}
