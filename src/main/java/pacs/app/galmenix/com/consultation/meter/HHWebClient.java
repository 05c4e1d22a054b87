/*
 * Wraps a JavaScript bridge client around a WebView, adding no behavior of its own.
 */
package pacs.app.galmenix.com.consultation.meter;

import android.webkit.WebView;

public class HHWebClient extends WVJBWebViewClient {
    public HHWebClient(WebView webView) {
        super(webView);
    }
}
