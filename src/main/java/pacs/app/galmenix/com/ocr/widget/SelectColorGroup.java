package pacs.app.galmenix.com.ocr.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * The brush colour picker: a radio group of ColorRadio buttons.
 */
public class SelectColorGroup extends RadioGroup {
    public SelectColorGroup(Context context) {
        super(context);
    }

    public SelectColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the checked button; null when none is checked. */
    public Integer getCheckColor() {
        int id = getCheckedRadioButtonId();
        if (id == View.NO_ID) return null;
        View checked = findViewById(id);
        return checked instanceof ColorRadio ? ((ColorRadio) checked).getColor() : null;
    }
}
