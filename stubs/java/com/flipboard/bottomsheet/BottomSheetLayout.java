// Stand-in for Flipboard's bottomsheet (com.flipboard.bottomsheet): a layout that slides a sheet
// view up over its content.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the screen's content; showWithSheetView lays a sheet view at the bottom over a dimmed
 * content, and a tap on the dimmed area or dismissSheet takes it away.
 */
public class BottomSheetLayout extends FrameLayout {
    private View sheetView;
    private View dimView;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWithSheetView(View sheet) {
        if (sheetView != null) removeSheetViews();
        dimView = new View(getContext());
        dimView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        dimView.setOnClickListener(v -> dismissSheet());
        addView(dimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (sheet.getParent() instanceof ViewGroup) ((ViewGroup) sheet.getParent()).removeView(sheet);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        addView(sheet, params);
        sheetView = sheet;
        sheet.setTranslationY(getHeight());
        sheet.animate().translationY(0).setDuration(200).start();
    }

    public void dismissSheet() {
        if (sheetView == null) return;
        removeSheetViews();
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }

    public View getSheetView() {
        return sheetView;
    }

    private void removeSheetViews() {
        if (sheetView != null) removeView(sheetView);
        if (dimView != null) removeView(dimView);
        sheetView = null;
        dimView = null;
    }
}
