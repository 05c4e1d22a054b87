package pacs.app.galmenix.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Draws an image (a drawable resource or a URL) into an ImageView, cropped to fill it, with
 * rounded corners.
 */
public class HHImageRendUtil {
    /** Corner radius of rounded images, in dp. */
    public static final int RADIUS_DP = 6;

    private static RequestOptions radiusOptions(Context context) {
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(QMUIDisplayHelper.dp2px(context, RADIUS_DP)));
    }

    public static void rendRadiusImage(Context context, ImageView imageView, int resId) {
        if (context == null || imageView == null) return;
        Glide.with(context).load(resId).apply(radiusOptions(context)).into(imageView);
    }

    /** An empty URL leaves the view as it is. */
    public static void rendRadiusImage(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null || url == null || url.isEmpty()) return;
        Glide.with(context).load(url).apply(radiusOptions(context)).into(imageView);
    }
}
