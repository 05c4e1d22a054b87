/*
 * Shows HHDeptModel departments as rows that display only the name, and diffs submitted lists item
 * by item through DiffUtil.
 */
package pacs.app.galmenix.com.expert.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;
import java.util.Objects;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

public class HHDepartAdapter extends BaseDifferAdapter<HHDeptModel, QuickViewHolder> {
    public HHDepartAdapter(List<HHDeptModel> items) {
        super(new DiffUtil.ItemCallback<HHDeptModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHDeptModel oldItem, @NonNull HHDeptModel newItem) {
                // A department is treated as the same row when its id matches.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHDeptModel oldItem, @NonNull HHDeptModel newItem) {
                // Contents are judged by id and name, so a renamed department with the same id is
                // rebound on a diff update.
                return oldItem.id == newItem.id && Objects.equals(oldItem.name, newItem.name);
            }
        }, items);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHDeptModel item) {
        // Null items leave the row unbound.
        if (item == null) return;
        holder.setText(R.id.name, item.name);

    }

    @Override
    public QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new QuickViewHolder(R.layout.hh_expert_all_depart_item, parent);
    }

}
