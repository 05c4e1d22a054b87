/*
 * Supplies the rows of a cancel-choice list from the hh_detail_cancel string array, with one text
 * row per array entry. It reuses inflated rows by keeping their TextView in the view tag.
 */
package pacs.app.galmenix.com.consultation.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import pacs.app.galmenix.com.R;

public class HHCancelDialogAdapter extends BaseAdapter {
    /**
     * Loaded once in the constructor, and its length is the row count, so the rows follow the
     * resource's order.
     */
    public final String[] items;

    public HHCancelDialogAdapter(Context context) {
        items = context.getResources().getStringArray(R.array.hh_detail_cancel);
    }

    @Override
    public int getCount() {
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
        TextView textView;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh_detail_cancel_dialog_item, parent, false);
            textView = convertView.findViewById(R.id.name);
            // Caching the TextView as the tag lets a recycled row skip findViewById in the else
            // branch below.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }
        textView.setText(items[position]);
        // The row at position 2 is drawn black and every other row is blue, so positions 0, 1 and
        // 3 are blue.
        textView.setTextColor(ContextCompat.getColor(parent.getContext(), position == 2 ? R.color.hh_black : R.color.hh_blue));
        return convertView;
    }
}
