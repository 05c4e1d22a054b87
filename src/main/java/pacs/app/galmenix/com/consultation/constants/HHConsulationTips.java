/*
 * Supplies status-tip colors and their rounded backgrounds. getTipsColor maps a tip label to one
 * of the color constants. Background.getBackground builds one rounded GradientDrawable per color
 * and then returns it from a static cache keyed by the boxed color int.
 */
package pacs.app.galmenix.com.consultation.constants;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import java.util.HashMap;

//会诊提示语 资源
public class HHConsulationTips {

    public static class Background {

        /**
         * Gains one entry for each distinct color requested and is never cleared.
         */
        public static final HashMap cache = new HashMap();

        public static GradientDrawable create(@ColorInt int color){
            GradientDrawable result = new GradientDrawable();
            // GradientDrawable takes the corner radius in pixels.
            result.setCornerRadius(6);
            result.setColor(color);
            return result;
        }

        public static GradientDrawable getBackground(@ColorInt int color){
            // A later call with the same color returns the identical drawable instance.
            GradientDrawable result = (GradientDrawable) cache.get(color);
            if(result != null){
                return result;
            }
            result = create(color);
            cache.put(color, result);
            return result;
        }
    }

    //红色
    public static final int colorRed = Color.argb(255, 240, 64, 64);
    //橙色
    public static final int colorOrange = Color.argb(255, 244, 150, 0);
    //灰色
    public static final int colorGray = Color.argb(255, 200, 200, 200);
    //浅灰色
    public static final int colorLightGray = Color.argb(255, 200, 200, 201);
    //蓝色
    public static final int colorBlue = Color.argb(255, 12, 146, 240);
    //绿色
    public static final int colorGreen = Color.argb(255, 82, 175, 66);

    /**
     * Several labels share colorRed. Any label not listed falls to the default and gets colorBlue.
     */
    public static int getTipsColor(final String tips){
        switch (tips){
            case "未拷片":
            case "未送达":
            case "换专家":
            case "未关联":
            case "待付款":
                return colorRed;
            case "新消息":
                return colorOrange;
            case "草稿":
                return colorLightGray;
            case "已接收":
                return colorGray;
            case "需回复":
                return colorBlue;
            case "需补充":
                return colorGreen;
            default:
                return colorBlue;
        }
    }
}
