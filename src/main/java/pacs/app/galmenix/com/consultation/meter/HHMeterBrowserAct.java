/*
 * Shows a set of links as scrollable tabs over a single WebView; the links come in the intent as a
 * list of case image models. Selecting a tab clears the view's cache, history and form data, and
 * on newer platforms all cookies, before it loads that tab's image url, so each link opens without
 * state from the previous one. The WebView's settings and clients are set up after the tabs, and
 * its pause, resume and destroy calls follow the activity's lifecycle.
 */
package pacs.app.galmenix.com.consultation.meter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.google.android.material.tabs.TabLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

import pacs.app.galmenix.com.databinding.ActivityHhmeterBrowserBinding;
import pacs.app.galmenix.com.uikit.HHActivity;

public class HHMeterBrowserAct extends HHActivity {
    public HHCaseImageModel currentImage;
    public ActivityHhmeterBrowserBinding binding;

    @Override
    public ViewBinding createBinding() {
        if (binding == null) {
            binding = ActivityHhmeterBrowserBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initView() {
        // Adding the first tab selects it, so the first link starts loading inside setupTabs,
        // before setupWebView runs.
        setupTabs();
        setupToolbar(binding.toolbar);
        onReady();
        setupWebView();
    }


    private void configWebSettings() {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Overview mode with a wide viewport scales the page to fit the screen width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // Compatibility mode lets an https page load some http content.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    public final void setupTabs() {
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the HHCaseImageModel stored when the tab was created below.
                currentImage = (HHCaseImageModel) tab.getTag();
                if (!TextUtils.isEmpty(currentImage.imageurl)) {
                    binding.webView.clearCache(true);
                    binding.webView.clearMatches();
                    binding.webView.clearDisappearingChildren();
                    binding.webView.clearFormData();
                    binding.webView.clearSslPreferences();
                    binding.webView.clearHistory();
                    // resetPivot and the cookie calls need API 28 (P); older devices keep their
                    // cookies between tabs.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        binding.webView.resetPivot();
                        CookieManager.getInstance().removeAllCookies(null);
                        CookieManager.getInstance().flush();
                    }
                    binding.webView.loadUrl(currentImage.imageurl);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is added before the tabs so that it receives the automatic selection of the
        // first tab.
        ArrayList<HHCaseImageModel> list = (ArrayList<HHCaseImageModel>) getIntent().getSerializableExtra("meters");
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setTag(list.get(i));
            // Labels are a fixed prefix plus a 1-based index, so the item at index 0 becomes tab
            // 1.
            tab.setText("链接" + (i + 1));
            binding.tabLayout.addTab(tab);
        }
    }

    public final void setupWebView() {
        configWebSettings();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same view and reported as handled, so links
                // never leave the activity.
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.webViewProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    binding.webViewProgress.setVisibility(View.INVISIBLE);
                } else {
                    binding.webViewProgress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown and is not used again.
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and restart its page along with the
        // screen.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }
}
