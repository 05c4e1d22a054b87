/*
 * Hosts one web page inside a lazily loaded fragment; the url, optional content and client choice
 * arrive as arguments. Arguments are read in onCreate, the view and client are built in initView,
 * and onLazyLoad starts the load. A bridge client renders the stored content through the page's
 * renderView handler once progress reaches 100, while the plain client only filters which urls may
 * load.
 */
package pacs.app.galmenix.com.consultation.meter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhMeterLayoutBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHFragment;

public class HHMeterFragment extends HHFragment {

    public boolean rawWebClient;

    public boolean loaded;

    public String url;

    public String content;

    public WebView webView;

    public ProgressBar progressBar;

    public WebViewClient webClient;

    public HhMeterLayoutBinding binding8;

    /**
     * Content is stored only when non-empty, so readers get null for both missing and empty
     * content.
     */
    public static HHMeterFragment newInstance(String url, String content, boolean useRawWebClient) {
        HHMeterFragment f = new HHMeterFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putBoolean("raw_web_client", useRawWebClient);
        if (!TextUtils.isEmpty(content)) {
            b.putString("content", content);
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_meter_layout;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container; the binding is kept for initView.
        binding8 = HhMeterLayoutBinding.inflate(inflater, container, false);
        return binding8;
    }


    @Override
    public void initData() {
    }

    @Override
    public void initView(View rootView) {
        if (binding8 != null) {
            webView = binding8.webView;
            progressBar = binding8.progressBar;
        }
        HHCommonUI.configWeb(webView);
        Log.i("HHMeterFragment", "userRawWebClient - " + rawWebClient);
        // The raw flag picks a plain client that filters urls; otherwise a bridge client is used
        // so that content can be rendered by the page.
        if (rawWebClient) {
            webClient = new MeterClient();
        } else {
            webClient = new HHWebClient(webView);
        }
        webView.setWebViewClient(webClient);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                    // Setting loaded here stops onLazyLoad from reloading once a page has fully
                    // loaded.
                    loaded = true;
                    // The plain client has no bridge, so content is only pushed through an
                    // HHWebClient.
                    if (!TextUtils.isEmpty(content) && webClient instanceof HHWebClient) {
                        try {
                            ((HHWebClient) webClient).callHandler("renderView", content);
                        } catch (Exception e) {
                            // A failure while calling the page's handler is logged and does not
                            // stop the fragment.
                            e.printStackTrace();
                        }
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        // Nothing loads when the url argument was missing or empty.
        if (!loaded && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // A missing flag reads as false, which selects the bridge client.
            rawWebClient = b.getBoolean("raw_web_client");
            url = b.getString("url");
            content = b.getString("content");
        }
    }

    public class MeterClient extends WebViewClient {
        public MeterClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Valid urls such as http, https, file or javascript ones get the default handling;
            // anything else, like tel:123 or a custom scheme, returns true and is dropped.
            if (URLUtil.isValidUrl(url)) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            return true;
        }
    }
}
