// Stand-in for XhsEmoticonsKeyBoard (sj.keyboard), which no registry here serves: the panel under
// the input bar that shows one of several function views (by key) at a time.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public static final int DEF_KEY = Integer.MIN_VALUE;
    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private int currentKey = DEF_KEY;
    private int height;

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        if (funcViews.get(key) != null) return;
        funcViews.put(key, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        listeners.add(l);
    }

    public int getCurrentFuncKey() {
        return currentKey;
    }

    public boolean isOnlyShowSoftKeyboard() {
        return currentKey == DEF_KEY;
    }

    public void updateHeight(int height) {
        this.height = height;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    /** Shows the view of key, or hides the panel when that view is already shown. */
    public void toggleFuncView(int key) {
        // A second toggle of the key already shown only hides the panel here, while the library's
        // toggle also takes the input box and brings the soft keyboard back.
        if (currentKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : listeners) l.OnFuncPop(height);
    }

    public void hideAllFuncView() {
        for (int i = 0; i < funcViews.size(); i++) funcViews.valueAt(i).setVisibility(GONE);
        currentKey = DEF_KEY;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener l : listeners) l.OnFuncClose();
    }
}
