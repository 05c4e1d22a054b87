package pacs.app.galmenix.com.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;

/**
 * Screen measures from the system display metrics, so no context is needed.
 */
public class HHDisplayHelper {

    public static int dpToPx(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(int sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Width in pixels of the text drawn at the given sp size. The style is a Typeface style
     * (0 normal, 1 bold). Null text is 0 wide.
     */
    public static int getStringWidth(String text, int spSize, int style) {
        if (text == null) {
            return 0;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(spToPx(spSize));
        paint.setTypeface(Typeface.defaultFromStyle(style));
        return (int) Math.ceil(paint.measureText(text));
    }

    /** The status bar height from the system dimension, or 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
