/*
 * Both overloads load into the view with one transform: a center crop to the view's size, then 5
 * dp rounded corners.
 */
package pacs.app.galmenix.com.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Draws images with rounded corners (5 dp) through Glide.
 */
public class HHImageRendUtil {
    private static final int RADIUS_DP = 5;

    private static RequestOptions radiusOptions() {
        // The crop runs first so the corners are rounded on the final bitmap; the radius is
        // converted from dp, e.g. 5 dp at density 3.0 gives 15 + 0.5, truncated to 15 px.
        return new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(HHDisplayHelper.dpToPx(RADIUS_DP)));
    }

    public static void rendRadiusImage(Context context, ImageView image, int res) {
        Glide.with(context).load(res).apply(radiusOptions()).into(image);
    }

    public static void rendRadiusImage(Context context, ImageView image, String url) {
        Glide.with(context).load(url).apply(radiusOptions()).into(image);
    }
}
