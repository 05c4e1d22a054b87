/*
 * List adapter for a bottom-sheet menu that shows one text row per string in the array and
 * recycles row views through the convert-view mechanism of AdapterView.
 */
package pacs.app.galmenix.com.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pacs.app.galmenix.com.R;

public class HHBottomSheetAdapter extends BaseAdapter {

    public final String[] items;

    public HHBottomSheetAdapter(Context context, String[] items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; its length is the row count.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView nameView;
        if (convertView == null) {
            // A new row keeps its TextView as the view tag, so recycled rows skip findViewById.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_detail_cancel_dialog_item, parent, false);
            nameView = convertView.findViewById(R.id.name);
            convertView.setTag(nameView);
        } else
            nameView = (TextView) convertView.getTag();
        nameView.setText(items[position]);
        // The last entry is drawn in black, the others in blue.
        int colorId;
        // With three items, positions 0 and 1 get blue and position 2 gets black; a single item is
        // black.
        if (position == (getCount() - 1)) {
            colorId = R.color.hh_black;
        } else {
            colorId = R.color.hh_blue;
        }
        nameView.setTextColor(ContextCompat.getColor(parent.getContext(), colorId));
        return convertView;
    }

}
