/*
 * Recycler adapter that treats each string as an image source for Glide and shows it in one icon
 * per row. List updates are diffed by string equality.
 */
package pacs.app.galmenix.com.pay.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.utils.HImageUtils;

class HHPayAdapter extends BaseDifferAdapter<String, QuickViewHolder>
{
    /**
     * Identity and contents both use String.equals, so a row is rebound only when its string
     * changes.
     */
    public HHPayAdapter(List<String> data) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(String oldItem, String newItem) {
                return oldItem.equals(newItem);
            }
        }, data);
    }

    /**
     * The Glide request is tied to the icon's context and adds fitCenter on top of the shared
     * options from HImageUtils.
     */
    @Override
    protected void onBindViewHolder(QuickViewHolder quickViewHolder, int position, String s) {
        ImageView icon = quickViewHolder.getView(R.id.pay_icon);
        Glide.with(icon.getContext())
                .load(s)
                .apply(HImageUtils.getImageLoadOptions().fitCenter())
                .into(icon);
    }

    /**
     * The view type is ignored, so every row inflates the same hh_pay_way_item_layout.
     */
    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.hh_pay_way_item_layout,viewGroup);
    }
}
