/*
 * Shows case images as rows, each with its description text and a center-cropped thumbnail that
 * Glide loads from the item's smallImage. The differ matches items by imageurl alone, so two
 * entries with the same url count as the same item with unchanged content.
 */
package pacs.app.galmenix.com.consultation.create.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;

public class HHPhotoItemAdapter extends BaseDifferAdapter<HHCaseImageModel, QuickViewHolder> {
    public HHPhotoItemAdapter(List<HHCaseImageModel> data) {
        super(new DiffUtil.ItemCallback<HHCaseImageModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHCaseImageModel oldItem, @NonNull HHCaseImageModel newItem) {
                // Both callbacks apply the same test, so a changed description or smallImage under
                // an unchanged imageurl does not rebind that row when a new list is submitted.
                return oldItem.imageurl.equals(newItem.imageurl);
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHCaseImageModel oldItem, @NonNull HHCaseImageModel newItem) {
                return oldItem.imageurl.equals(newItem.imageurl);
            }
        }, data);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHCaseImageModel item) {
        // When the base adapter passes a null item, the recycled row keeps showing whatever it
        // last displayed.
        if (item == null) return;
        holder.setText(R.id.demo_title, item.imagedesc);
        ImageView image = holder.getView(R.id.demo_image);
        Glide.with(image.getContext())
                .load(item.smallImage)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.hh_loading_icon))
                .sizeMultiplier(0.3f)
                .into(image);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_create_photo_demo_item, parent);
    }
}
