/*
 * ScrollView whose height is capped at half of the display height, so longer content scrolls
 * inside that limit.
 */
package pacs.app.galmenix.com.privacy.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ScrollView;

public class MaxHeightScrollView extends ScrollView
{
    /**
     * Kept from the constructor so onMeasure can look up the WindowManager.
     */
    private Context context;
    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context){
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * The parent's height spec is replaced rather than combined. On a 2400-pixel-tall display this
     * gives AT_MOST 1200, so shorter content wraps and taller content scrolls within 1200 pixels.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Caps the height at half the screen; falls back to the given spec on failure
        int height = heightMeasureSpec;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            // Integer division rounds down, so a 2341-pixel display yields 1170.
            int maxHeight = dm.heightPixels / 2;
            height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, height);
    }
}
