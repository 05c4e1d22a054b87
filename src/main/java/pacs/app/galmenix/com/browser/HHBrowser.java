/*
 * Static helpers that start in-app or system browser screens. Each helper passes a url or HTML
 * string, plus extras, under fixed keys. Optional title and live extras are added only when
 * non-empty, so the receiving screen finds them absent rather than empty.
 */
package pacs.app.galmenix.com.browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class HHBrowser {

    public static void web(Context context, String url) {
        // Delegates with a null title, so no hh_title extra is sent.
        web(context, url, null);
    }

    public static void web(Context context, String webUrl, String title) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("web_url", webUrl);
        if (!TextUtils.isEmpty(title)) intent.putExtra("hh_title", title);
        context.startActivity(intent);
    }

    /**
     * The ignore_params flag is always put, even when false, unlike the optional string extras.
     */
    public static void webIgnoreParams(Context context, String url, boolean ignore) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("web_url", url);
        intent.putExtra("ignore_params", ignore);
        context.startActivity(intent);
    }

    /**
     * Opens the url in whatever app handles ACTION_VIEW. Any failure, such as no app being able to
     * handle it, is printed and swallowed, so the caller gets no signal.
     */
    public static void systemWeb(Context context, String webUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(webUrl));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void tbsWeb(Context context, String webUrl) {
        Intent intent = new Intent(context, TBSBrowser.class);
        intent.putExtra("web_url", webUrl);
        context.startActivity(intent);
    }

    public static void liveWeb(Context context, String webUrl, String liveTime, String liveIcon) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("web_url", webUrl);
        if (!TextUtils.isEmpty(liveTime)) intent.putExtra("live_time", liveTime);
        if (!TextUtils.isEmpty(liveIcon)) intent.putExtra("live_icon", liveIcon);
        context.startActivity(intent);
    }

    /**
     * Sends HTML under html_content and sets no web_url extra.
     */
    public static void webContent(Context context, String title, String content) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        intent.putExtra("html_content", content);
        if (!TextUtils.isEmpty(title)) intent.putExtra("hh_title", title);
        context.startActivity(intent);
    }
}
