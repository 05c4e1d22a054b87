package pacs.app.galmenix.com.utils;

import android.app.Activity;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar styling, handed on to QMUI.
 */
public class HHStatusBarHelper {

    /** Lays the content under a transparent status bar. */
    public static void translucent(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
    }

}
