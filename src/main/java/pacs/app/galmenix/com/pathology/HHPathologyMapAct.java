/*
 * Shows the pathology detail of one entry as a web page with a loading bar. The detail model
 * arrives as a serializable intent extra. It is turned into a URL-safe string and placed in the
 * page URL. The toolbar shows the entry name taken from the "title" extra.
 */
package pacs.app.galmenix.com.pathology;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.net.URLEncoder;

import pacs.app.galmenix.com.databinding.ActivityHhpathologyMapBinding;
import pacs.app.galmenix.com.pathology.model.HHPDetailModel;
import pacs.app.galmenix.com.uikit.HHActivity;
import pacs.app.galmenix.com.uikit.HHCommonUI;

public class HHPathologyMapAct extends HHActivity {

    public ActivityHhpathologyMapBinding binding;

    @Override
    public ViewBinding createBinding() {
        // The binding is inflated once and reused, so every call returns the same binding that
        // initView and initData2 rely on.
        if(binding==null) {
            binding = ActivityHhpathologyMapBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        HHPDetailModel model = (HHPDetailModel) getIntent().getSerializableExtra("data");
        // Any failure in serializing, encoding or building the URL falls to the catch below, which
        // only logs it and leaves the web view empty.
        try {
            // The detail model is passed to the map page as URL-encoded, base64-encoded JSON
            String json = new Gson().toJson(model);
            String encodedJson = URLEncoder.encode(json, "UTF-8");
            String data = HHStringUtils.base64(encodedJson);
            String url = HHPathologyConstants.getMapUrl(data);
            Logger.e(url);
            // If getMapUrl returns an empty string, nothing is loaded.
            if(!TextUtils.isEmpty(url)) {
                binding.webView.loadUrl(url);
            }
        }catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    @Override
    public void initView() {
        setupToolbar(binding.toolbarLayout.toolbar);
        setTitle(getIntent().getStringExtra("title"));
        onReady();
        HHCommonUI.configWeb(binding.webView);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                // At 100 the bar becomes INVISIBLE and keeps its layout space. Any lower value
                // shows it again, so a new page load brings it back.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title is not applied, so the toolbar keeps the "title" extra.
                super.onReceivedTitle(view, title);
            }
        });
    }
}
