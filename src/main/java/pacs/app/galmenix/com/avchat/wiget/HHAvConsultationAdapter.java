/*
 * Shows each case-record section as a one-line text title in a list backed by a differ. Both
 * DiffUtil callbacks compare only firstImage. So if a title changes but firstImage stays equal,
 * the item is treated as unchanged and is not rebound.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;

/**
 * 病历列表数据展示
 */
public class HHAvConsultationAdapter extends BaseDifferAdapter<HHConsHeaderImageModel, QuickViewHolder> {

    public HHAvConsultationAdapter(ArrayList list) {
        super(new DiffUtil.ItemCallback<HHConsHeaderImageModel>() {
            @Override
            public boolean areItemsTheSame(HHConsHeaderImageModel oldItem, HHConsHeaderImageModel newItem) {
                // equals is called on the old item's firstImage, so every item needs a non-null
                // firstImage whenever lists are diffed.
                return oldItem.firstImage.equals(newItem.firstImage);
            }

            @Override
            public boolean areContentsTheSame(HHConsHeaderImageModel oldItem, HHConsHeaderImageModel newItem) {
                return oldItem.firstImage.equals(newItem.firstImage);
            }
        }, list);
    }

    @Override
    public void onBindViewHolder(QuickViewHolder holder, int position, HHConsHeaderImageModel item) {
        if (item != null) {
            holder.setText(R.id.name, item.mTitle);
        }
    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row uses the same item layout, whatever its view type.
        return new QuickViewHolder(R.layout.hh_av_consulation_list_item, parent);
    }
}
