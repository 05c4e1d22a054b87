/*
 * Stand-in for XhsEmoticonsKeyBoard's input field (sj.keyboard), which no registry here serves:
 * an EditText that tells a listener when its size changes.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmoticonsEditText extends AppCompatEditText {
    public interface OnSizeChangedListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    private OnSizeChangedListener onSizeChangedListener;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        onSizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onSizeChangedListener != null) onSizeChangedListener.onSizeChanged(w, h, oldw, oldh);
    }
}
