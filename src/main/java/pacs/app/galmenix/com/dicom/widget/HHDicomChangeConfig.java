/*
 * Builds the window width and level inputs for a dialog and reads them back. The current window
 * supplies both the prefilled text and the fallback for each field, so getInputConfig always
 * returns a complete window even when a field can't be read.
 */
package pacs.app.galmenix.com.dicom.widget;

import android.content.Context;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.View;

import pacs.app.galmenix.com.dicom.HHDicomWL;

/**
 * The window width / level input of the edit dialog, prefilled with the current window.
 */
public class HHDicomChangeConfig {
    private final LinearLayout view;
    private final EditText widthInput;
    private final EditText levelInput;
    private final HHDicomWL current;

    public HHDicomChangeConfig(Context context, HHDicomWL config) {
        // A null config becomes 0/0, which both prefills and backs up the fields.
        current = config == null ? new HHDicomWL(0, 0) : config;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        // 16 dp on the sides, 8 dp on top, none at the bottom.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, 0);
        widthInput = input(context, "WW", current.ww);
        levelInput = input(context, "WL", current.wl);
        view.addView(widthInput);
        view.addView(levelInput);
    }

    private static EditText input(Context context, String hint, int value) {
        EditText e = new EditText(context);
        e.setHint(hint);
        // The signed number keyboard allows negative levels.
        e.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        e.setText(String.valueOf(value));
        e.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return e;
    }

    public View getView() {
        return view;
    }

    /** The entered window; a field left empty or unreadable keeps its current value. */
    public HHDicomWL getInputConfig() {
        return new HHDicomWL(parse(widthInput, current.ww), parse(levelInput, current.wl));
    }

    /**
     * Trims before parsing, so " 400 " gives 400. Text that is empty, non-numeric or beyond the
     * int range gives the fallback.
     */
    private static int parse(EditText e, int fallback) {
        try {
            return Integer.parseInt(e.getText().toString().trim());
        } catch (NumberFormatException ex) {
            return fallback;
        }
    }
}
