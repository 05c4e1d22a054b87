/*
 * Adapter for a list of direction (sub-department) buttons with a single highlighted row. New
 * lists arrive through updateData and are diffed by id. updateSelect refreshes only the old and
 * new selected rows instead of the whole list.
 */
package pacs.app.galmenix.com.expert.select.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import app.galmenix.com.hhsdk.model.HHSubDept;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;

public class HHSelectDirectionAdapter extends BaseDifferAdapter<HHSubDept, QuickViewHolder> {
    /**
     * Starts at 0, so the first entry is highlighted before any selection is made.
     */
    public int selectedPosition = 0;

    public HHSelectDirectionAdapter(ArrayList<HHSubDept> data) {
        super(new DiffUtil.ItemCallback<HHSubDept>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHSubDept oldItem, @NonNull HHSubDept newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHSubDept oldItem, @NonNull HHSubDept newItem) {
                return oldItem.id == newItem.id;
            }
        }, data);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHSubDept item) {
        if (item == null) return;
        holder.setText(R.id.hh_select_direciton_item_btn, item.name);
        // Selection is matched by the item's index in the current list, and indexOf uses
        // HHSubDept's equals to find it.
        boolean isSelected = getItems().indexOf(item) == selectedPosition;
        holder.getView(R.id.hh_select_direciton_item_btn).setSelected(isSelected);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_expert_select_direction_item, parent);
    }

    public void updateData(ArrayList<HHSubDept> data) {
        // submitList runs the diff with the id-only callback above, and selectedPosition is left
        // unchanged. The highlight therefore stays on the same index even if a different item now
        // sits there.
        submitList(data);
    }

    public void updateSelect(int index) {
        // The old row is refreshed first so its highlight clears. A value of -1 means nothing was
        // selected, so there is no old row to refresh.
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = index;
        notifyItemChanged(index);
    }
}
