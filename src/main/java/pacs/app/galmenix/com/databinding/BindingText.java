package pacs.app.galmenix.com.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * What the hand-kept *BindingImpl classes share: one-way text/visibility from observables, and
 * the reverse direction of two-way text and check bindings (what the user types or checks goes
 * back into the view model's observable).
 */
public final class BindingText {
    /** Where a two-way binding writes back; the Impl returns its current observable. */
    public interface Target<T> {
        T get();
    }

    private BindingText() {
    }

    public static void setText(TextView view, Object value) {
        CharSequence text = value == null ? null : (value instanceof CharSequence ? (CharSequence) value : String.valueOf(value));
        // Leaves an unchanged text alone, so the cursor of an input box doesn't jump.
        if (TextUtils.equals(view.getText(), text == null ? "" : text)) return;
        view.setText(text);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) view.setChecked(checked);
    }

    /** Copies what is typed into the target's observable field. */
    public static void watchText(TextView view, final Target<ObservableField> target) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ObservableField field = target.get();
                if (field != null && !TextUtils.equals(s, (CharSequence) (field.get() == null ? "" : String.valueOf(field.get())))) {
                    field.set(s.toString());
                }
            }
        });
    }

    /** Copies the check state into the target's observable boolean. */
    public static void watchChecked(CompoundButton view, final Target<ObservableBoolean> target) {
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ObservableBoolean field = target.get();
            if (field != null && field.get() != isChecked) field.set(isChecked);
        });
    }
}
