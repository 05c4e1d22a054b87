package pacs.app.galmenix.com.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import pacs.app.galmenix.com.R;

/**
 * A notice bar over a screen (e.g. "upload the DICOM files", "add the case"). It shows the model's
 * message while the model says so, and passes taps to the model's listener.
 */
public class HHNotifyView extends AppCompatTextView {

    /** What the bar shows: whether it is visible, its text and what a tap does. */
    public static class HHNotifyViewModel {
        public boolean show;
        public String message;
        public View.OnClickListener clickListener;

        public HHNotifyViewModel() {
        }

        /** A bar with this message, shown when the message is not empty. */
        public HHNotifyViewModel(String message) {
            this.message = message;
            this.show = !TextUtils.isEmpty(message);
        }
    }

    public HHNotifyView(Context context) {
        this(context, null);
    }

    public HHNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(ContextCompat.getColor(context, R.color.hh_notify_text));
        setBackgroundColor(ContextCompat.getColor(context, R.color.hh_notify_bg));
    }

    /** A null model hides the bar. */
    public void bindModel(HHNotifyViewModel model) {
        if (model == null || !model.show) {
            setVisibility(GONE);
            setOnClickListener(null);
            return;
        }
        setText(model.message);
        setOnClickListener(model.clickListener);
        setClickable(model.clickListener != null);
        setVisibility(VISIBLE);
    }

    /** Shows the notice as plain text, without a leading icon. */
    public void noIcon() {
        setCompoundDrawablesRelative(null, null, null, null);
    }
}
