/*
 * Binds pathology groups into the home grid, with each cell showing an image, a name and a picture
 * count. Diffing means a refreshed list only redraws the cells that changed.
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

public class HHPHomeAdapter extends BaseDifferAdapter<HHPGroupModel, QuickViewHolder> {

    public HHPHomeAdapter(List<HHPGroupModel> data) {
        super(new DiffUtil.ItemCallback<HHPGroupModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHPGroupModel oldItem, @NonNull HHPGroupModel newItem) {
                // Cells are matched by image URL, so equal URLs count as the same item. url must
                // be non-null here.
                return oldItem.url.equals(newItem.url);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHPGroupModel oldItem, @NonNull HHPGroupModel newItem) {
                // If name or count changes while url stays the same, that cell is redrawn in place
                // instead of being removed and inserted.
                return oldItem.name.equals(newItem.name)&&oldItem.url.equals(newItem.url)&&oldItem.count==newItem.count;
            }
        }, data);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_pathology_home_item, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHPGroupModel item) {
        if(item!=null) {
            ImageView imageView = holder.getView(R.id.icon);
            // The placeholder shows while the image loads, and centerCrop fills the cell by
            // cropping the overflow.
            Glide.with(imageView.getContext())
                    .load(item.url)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                    .into(imageView);
            holder.setText(R.id.name,item.name);
            // For a count of 12 the label reads 共12张.
            holder.setText(R.id.count,"共"+item.count+"张");
        }
    }
}
