/*
 * Shows an editable web page whose address and starting content come from the launching intent,
 * and talks to the page through a JavaScript bridge client. Once the page finishes loading, the
 * stored content is pushed into it. When the page calls the save handler, the result is posted as
 * a create event together with the raw url, and the screen closes. loadUrlFromIntent must fill url
 * and content before any callback reads them, which initView ensures by calling it last.
 */
package pacs.app.galmenix.com.consultation.meter;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.net.HHUrl;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.databinding.ActivityMeterEditLayoutBinding;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHEditMeterAct extends HHActivity {
    public ActivityMeterEditLayoutBinding binding;

    public String url;

    public String content;

    public HHWebClient webClient;

    @Override
    public ViewBinding createBinding() {
        // Inflated once and reused, so repeated calls return the same binding that initView reads.
        if (binding == null) {
            binding = ActivityMeterEditLayoutBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarLayout.toolbar);
        HHCommonUI.configWeb(binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.webViewProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.webViewProgress.setVisibility(View.INVISIBLE);
                    // Progress can report 100 on each completed load, so the content is sent again
                    // after every reload.
                    refillWebContent();
                } else {
                    binding.webViewProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });
        webClient = new HHWebClient(binding.webView);
        // The handler is registered before the client is attached and before the page loads, so
        // the page can reach it from its first script.
        webClient.registerHandler("saveCallback", (o, wvjbResponseCallback) -> onSaveCallback(o, wvjbResponseCallback));
        binding.webView.setWebViewClient(webClient);

        loadUrlFromIntent();
    }

    public final void refillWebContent() {
        if (!TextUtils.isEmpty(content)) {
            // Nothing is sent when the intent carried no content.
            webClient.callHandler("fillData", content);
        }
    }

    public final void onSaveCallback(Object o, WVJBWebViewClient.WVJBResponseCallback wvjbResponseCallback) {
        postCreateEvent(o);
    }

    public final void loadUrlFromIntent() {
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        // The raw url is kept for the create event; the page is loaded with the common query params appended.
        String fullUrl = url + "?" + HHUrl.commonParams(null);
        if (!TextUtils.isEmpty(fullUrl)) {
            binding.webView.loadUrl(fullUrl);
        }
    }

    public final void postCreateEvent(Object o) {
        // A null payload posts nothing and leaves the screen open.
        if (o != null) {
            HHCreateEvent event = new HHCreateEvent(url, o.toString());
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
