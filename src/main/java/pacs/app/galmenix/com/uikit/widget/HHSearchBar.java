package pacs.app.galmenix.com.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import pacs.app.galmenix.com.databinding.HhSearchBarViewBinding;

/**
 * A search field with its button. The callback gets the typed key, trimmed, when the button or
 * the keyboard's search key is pressed.
 */
public class HHSearchBar extends FrameLayout {

    public interface OnSearchListener {
        void onSearch(String key);
    }

    public OnSearchListener callback;
    private final HhSearchBarViewBinding binding;

    public HHSearchBar(Context context) {
        this(context, null);
    }

    public HHSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = HhSearchBarViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.searchBtn.setOnClickListener(v -> search());
        binding.hhSearchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.hhSearchEdit.setSingleLine(true);
        binding.hhSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    /** Shows the current key as the hint; empty keeps the layout's hint. */
    public void setHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            binding.hhSearchEdit.setHint(hint);
        }
    }

    /** Takes the focus off the field so the keyboard does not open by itself. */
    public void removeFocus() {
        binding.hhSearchEdit.clearFocus();
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    private void search() {
        if (callback != null) {
            callback.onSearch(binding.hhSearchEdit.getTextTrimmed());
        }
    }
}
