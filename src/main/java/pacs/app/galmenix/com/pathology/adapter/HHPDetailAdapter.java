/*
 * Binds pathology entries into a diffing list adapter, with each row showing a name and an image
 * loaded from its URL. New lists pass through submitList, and the callback below decides which
 * rows are kept, moved or redrawn.
 */
package pacs.app.galmenix.com.pathology.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.pathology.model.HHPGroupModel;

public class HHPDetailAdapter extends BaseDifferAdapter<HHPGroupModel, QuickViewHolder> {

    public HHPDetailAdapter(List<HHPGroupModel> data) {
        super(new DiffUtil.ItemCallback<HHPGroupModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHPGroupModel oldItem, @NonNull HHPGroupModel newItem) {
                // Rows are matched by image URL, so two entries with the same URL count as one
                // item. url must be non-null here.
                return oldItem.url.equals(newItem.url);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHPGroupModel oldItem, @NonNull HHPGroupModel newItem) {
                // Example: same url but count going from 3 to 5 is the same item with different
                // contents, so the row is rebound in place. count is compared even though this row
                // does not display it.
                return oldItem.name.equals(newItem.name)&&oldItem.url.equals(newItem.url)&&oldItem.count==newItem.count;
            }
        }, data);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_pathology_detail_item, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHPGroupModel item) {
        // The item may be null. In that case nothing is set and the row keeps whatever it showed
        // before.
        if(item!=null) {
            holder.setText(R.id.name,item.name);
            ImageView imageView = holder.getView(R.id.icon);
            // The placeholder shows while the image loads, and centerCrop fills the icon by
            // cropping the overflow.
            Glide.with(imageView.getContext())
                    .load(item.url)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .into(imageView);
        }
    }
}
