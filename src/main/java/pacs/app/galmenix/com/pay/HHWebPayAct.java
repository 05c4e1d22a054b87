/*
 * Hosts a payment web page in a WebView and turns what the page does into an activity result for
 * the caller. initData2 reads the "web_url" extra, appends the query string from
 * HHUrl.commonParams and loads it. initView wires the clients that drive the toolbar title and
 * progress bar. The activity finishes with RESULT_OK when the page navigates to a URL starting
 * with "quit" or sets a title starting with "quit" and ending with "success". Back and the toolbar
 * home arrow finish with RESULT_CANCELED. Both init methods dereference binding, so createBinding
 * must have run before either is called.
 */
package pacs.app.galmenix.com.pay;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.net.HHUrl;

import com.orhanobut.logger.Logger;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.ActivityHhwebPayBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHWebPayAct extends HHActivity
{
    /**
     * Created once by createBinding and shared by the init methods, the key handler and both web
     * clients.
     */
    ActivityHhwebPayBinding binding;

    /**
     * The toolbar home arrow counts as a cancel; other items return false so default menu handling
     * still applies.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finishWithCancel();
            return true;
        }
        return false;
    }

    private void finishWithSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    private void finishWithCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Back walks the web history first and cancels only when no page is left to return to;
     * returning true consumes the key, while other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(binding.webView.canGoBack()){
                binding.webView.goBack();
                return true;
            }
            finishWithCancel();
            return true;
        }
        return false;
    }

    /**
     * Page titles act as a result channel: "quit_success" starts with "quit" and ends with
     * "success", so it finishes with OK; "quit_fail" or an empty or null title does nothing.
     */
    private void handleTitleResult(String title) {
        if(!TextUtils.isEmpty(title)){
            if(title.startsWith("quit")&&title.endsWith("success")){
                finishWithSuccess();
            }
        }
    }

    /**
     * Lazy creation makes repeated calls return the same binding instead of inflating a second
     * layout.
     */
    @Override
    public ViewBinding createBinding() {
        if(binding == null){
            binding = ActivityHhwebPayBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        String url = getIntent().getStringExtra("web_url");
        if(url == null) return;
        String extra = HHUrl.commonParams(null);
        String dstUrl = url.contains("?") ? (new StringBuilder(url)).append("&").append(extra).toString()
                : (new StringBuilder(url)).append("?").append(extra).toString();
        Logger.e("url ---->" + dstUrl);
        binding.webView.loadUrl(dstUrl);
    }

    @Override
    public void initView() {
        setTitle(R.string.hh_loading);
        setupToolbar(binding.includeToolbar.toolbar);

        HHCommonUI.configWeb(binding.webView);
        binding.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            // URLs starting with "quit" end the flow as a success. Strings that URLUtil does not
            // accept are left to the WebView. Valid URLs are loaded in this same view with the
            // progress bar shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if(url.startsWith("quit")){
                    finishWithSuccess();
                    return false;
                }else {
                    if (!URLUtil.isValidUrl(url)) {
                        return false;
                    }
                    binding.webviewProgress.setVisibility(View.VISIBLE);
                    webView.loadUrl(url);
                    return true;
                }
            }
        });
        // The bar tracks load progress and hides only when progress reaches 100.
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.webviewProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.webviewProgress.setVisibility(View.INVISIBLE);
                } else {
                    binding.webviewProgress.setVisibility(View.VISIBLE);
                }
            }

            // Each title is shown in the toolbar and also checked for the quit-success marker.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
                handleTitleResult(title);
            }
        });
    }
}
