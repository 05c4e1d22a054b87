/*
 * A header bar for search results that shows the selected department, a direction label, an arrow
 * and the search key. A tap on the search bar calls searchCallback. A tap on the department area
 * calls filterListener.onFilterDepart. Both listeners are optional public fields, and nothing in
 * this class calls onFilterTag.
 */
package pacs.app.galmenix.com.expert.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pacs.app.galmenix.com.R;

public class HHSearchHeaderView extends RelativeLayout {

    public final TextView departText;
    public final TextView directionText;

    public final ImageView arrowView;

    public OnFilterListener filterListener;
    public OnSearchCallback searchCallback;

    public interface OnSearchCallback {
        void onSearch();
    }

    public interface OnFilterListener {
        void onFilterDepart();

        void onFilterTag();
    }

    public HHSearchHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated straight into this layout, so the findViewById lookups below resolve against
        // its children.
        inflater.inflate(R.layout.hh_expert_select_depart_header, this);

        departText = findViewById(R.id.hh_list_header_depart);
        directionText = findViewById(R.id.hh_list_header_direction);
        arrowView = findViewById(R.id.hh_first_arrow);
        findViewById(R.id.hh_expert_create_search_bar).setOnClickListener(view -> onSearchClick(view));

        findViewById(R.id.depart_layout).setOnClickListener(view -> onDepartClick(view));
    }

    /**
     * A null or empty department leaves the header unchanged. Otherwise the arrow is shown and
     * both texts are set, and dir may be empty.
     */
    public void bindDataForTag(String depart, String dir) {
        if (TextUtils.isEmpty(depart)) {
            return;
        }
        arrowView.setVisibility(View.VISIBLE);
        departText.setText(depart);
        directionText.setText(dir);
    }

    public void setSearchKey(String title) {
        // This is the same view whose tap triggers onSearchClick, so the tappable bar also shows
        // the current key.
        TextView textView = findViewById(R.id.hh_expert_create_search_bar);
        textView.setText(title);
    }

    public void onSearchClick(View view) {
        if (searchCallback != null) {
            searchCallback.onSearch();
        }
    }

    public void onDepartClick(View view) {
        if (filterListener != null) {
            filterListener.onFilterDepart();
        }
    }

    /**
     * Hides the direction section and the divider in front of it, leaving only the department
     * filter.
     */
    public void hiddenDirLayout() {
        findViewById(R.id.dir_layout).setVisibility(View.GONE);
        findViewById(R.id.hh_list_header_split).setVisibility(View.GONE);
    }
}
