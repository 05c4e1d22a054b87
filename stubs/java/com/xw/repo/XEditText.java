// Stand-in for XEditText (com.xw.repo), which is not served here. Only the members the app calls:
// an EditText that can group what is typed by a pattern with a separator (e.g. bank numbers in
// groups of four) and hand back the text without the separators.
package com.xw.repo;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {
    private String separator = "";
    private int[] pattern;
    private boolean formatting;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                reformat(s);
            }
        });
    }

    public void setSeparator(String separator) {
        this.separator = separator == null ? "" : separator;
        reformat(getText());
    }

    /** Group sizes, e.g. {4, 4, 4, 4}; the last size repeats for longer text. */
    public void setPattern(int[] pattern) {
        this.pattern = pattern;
        reformat(getText());
    }

    /** Sets the text, grouped by the pattern; null clears it. */
    public void setTextEx(CharSequence text) {
        setText(text == null ? "" : text);
    }

    /** The text without separators and without surrounding spaces. */
    public String getTextTrimmed() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        return strip(text.toString()).trim();
    }

    private String strip(String s) {
        return separator.isEmpty() ? s : s.replace(separator, "");
    }

    private void reformat(Editable s) {
        if (formatting || s == null || pattern == null || pattern.length == 0 || separator.isEmpty()) {
            return;
        }
        String raw = strip(s.toString());
        StringBuilder out = new StringBuilder();
        int index = 0;
        int group = 0;
        while (index < raw.length()) {
            int size = pattern[Math.min(group, pattern.length - 1)];
            int end = Math.min(raw.length(), index + Math.max(size, 1));
            if (out.length() > 0) {
                out.append(separator);
            }
            out.append(raw, index, end);
            index = end;
            group++;
        }
        String formatted = out.toString();
        if (!formatted.equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
        }
    }
}
