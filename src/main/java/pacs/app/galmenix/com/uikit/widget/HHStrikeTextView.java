package pacs.app.galmenix.com.uikit.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text drawn struck through, e.g. the old price next to a discounted one.
 */
public class HHStrikeTextView extends AppCompatTextView {

    public HHStrikeTextView(Context context) {
        this(context, null);
    }

    public HHStrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
