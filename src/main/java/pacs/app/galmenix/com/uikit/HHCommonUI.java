/*
 * Static UI helpers for hiding and showing the soft keyboard, applying one WebView setup, sizing
 * drawables for text, inflating a retry error view and building list dividers. They also rewrite
 * web links in a TextView so a click opens a PDF in the in-app reader or any other page in the
 * in-app browser.
 */
package pacs.app.galmenix.com.uikit;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.galmenix.com.hhsdk.utils.HHFilePathUtils;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.pdf.reader.HHPdfReader;

public class HHCommonUI {
    public static void closeSoftKeyboard(Context context) {
        if(context == null) return;
        // Proceeds only for an Activity that has a focused view, since the keyboard is hidden
        // through that view's window token.
        if(context instanceof Activity && ((Activity)context).getCurrentFocus() != null) {

        } else {
            return;
        }
        try {
            View view = ((Activity) context).getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is dropped along with the keyboard; any failure in this block is printed
            // rather than thrown.
            view.clearFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeSoftKeyboard(View etSearch) {
        // A null window token means the view is not attached to a window, so there is nothing to
        // hide.
        if(etSearch == null || etSearch.getWindowToken() == null) return;
        InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    }
    public static void openSoftKeyboard(EditText etSearch) {
        if(etSearch != null) {
            // The view must be focusable and focused before showSoftInput, which acts on the
            // focused view.
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etSearch, 0);
        }
    }

    public static void configWeb(WebView mWebView) {
        if (mWebView == null) {
            return;
        }
        WebSettings mWebSettings = mWebView.getSettings();
        // Pages load without cache and run JavaScript with DOM storage and database enabled. Wide
        // content is fitted to the screen with zoom allowed, mixed HTTP and HTTPS content is
        // accepted in compatibility mode, and file URLs cannot read other origins.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    public static Drawable getTextDrawable(Context context, @DrawableRes int id) {
        Drawable image = ContextCompat.getDrawable(context, id);
        // Bounds are set to the minimum size so the drawable can be passed to
        // TextView.setCompoundDrawables, which draws using the given bounds.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        return image;
    }

    public static View getErrorView(Context context, String emptyContent, ViewGroup container, View.OnClickListener listener) {
        // Inflated with attachToRoot false, so the container only supplies layout parameters and
        // the caller must add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hh_error_view, container, false);
        TextView textView = view.findViewById(R.id.text_content);
        textView.setText(emptyContent);
        view.findViewById(R.id.button_retry).setOnClickListener(listener);
        return view;
    }

    public static class CustomUrlSpan extends ClickableSpan {
        public final Context context;
        public final String url;

        public CustomUrlSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // When HHFilePathUtils.hasExtension reports .pdf, the URL opens in HHPdfReader; any
            // other URL goes to HHBrowser.webIgnoreParams.
            if (HHFilePathUtils.hasExtension(url, ".pdf")) {
                HHPdfReader.Companion.read(context, url, null);
            } else {
                HHBrowser.webIgnoreParams(context, url, true);
            }
        }
    }

    public static void interceptHyperLink(final Context context, TextView textView) {//截取超链接
        // LinkMovementMethod lets clickable spans receive taps; it is set even when the text holds
        // no links.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();

            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            // The copy receives the new spans while positions are read from the original, so
            // removing and adding spans never shifts the ranges still to be looked up.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan urlSpan : urls) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    CustomUrlSpan customSpan = new CustomUrlSpan(context, url);
                    style.removeSpan(urlSpan);
                    style.setSpan(customSpan, sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context, int marginLeft, int height) {
        int lineColor = ContextCompat.getColor(context, R.color.hh_line_color);
        return new HorizontalDividerItemDecoration.Builder(context)
                .color(lineColor)
                .size(height)
                .margin(marginLeft, 0).build();
    }

    public static HorizontalDividerItemDecoration getRecyclerDiver(Context context) {
        // Default divider: 1 pixel high with a left margin from hh_horizontal_margin, whose pixel
        // value the int cast truncates, so 15.75 becomes 15.
        return getRecyclerDiver(context, (int) context.getResources().getDimension(R.dimen.hh_horizontal_margin), 1);
    }


}
