package pacs.app.galmenix.com.uikit.widget.nickSpinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A compact drop-down: shows the selected item; a tap opens the list below it, and picking an
 * item shows it and tells the item-selected listener (parent null, position and id = index).
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<String> items = new ArrayList<>();
    private AdapterView.OnItemSelectedListener listener;
    private int selectedIndex = -1;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> showDropDown());
    }

    public void attachDataSource(List<String> data) {
        items.clear();
        if (data != null) items.addAll(data);
        selectedIndex = items.isEmpty() ? -1 : 0;
        setText(items.isEmpty() ? "" : items.get(0));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
        listener = l;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(items.get(position));
        if (listener != null) listener.onItemSelected(null, this, position, position);
    }

    private void showDropDown() {
        if (items.isEmpty()) return;
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            setSelectedIndex(position);
        });
        popup.show();
    }

}
