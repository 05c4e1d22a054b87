/*
 * Adapter for a list of department buttons in which a single row is shown as selected.
 * selectedPosition holds the chosen index, and each bind compares the item's index in the current
 * list with it. updateSelect stores a new index and then rebinds every row so the old highlight is
 * cleared.
 */
package pacs.app.galmenix.com.expert.select.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

public class HHSelectDepartAdapter extends BaseDifferAdapter<HHDeptModel, QuickViewHolder> {

    /**
     * An unset int field starts at 0, so the first department is shown as selected until
     * updateSelect is called.
     */
    public int selectedPosition;

    public HHSelectDepartAdapter(ArrayList<HHDeptModel> data) {
        super(new DiffUtil.ItemCallback<HHDeptModel>() {
            @Override
            public boolean areItemsTheSame(@NonNull HHDeptModel oldItem, @NonNull HHDeptModel newItem) {
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull HHDeptModel oldItem, @NonNull HHDeptModel newItem) {
                // Only the id is compared, so a department that keeps its id but gets a new name
                // is not rebound by a list diff.
                return oldItem.id == newItem.id;
            }
        }, data);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable HHDeptModel item) {
        if (item == null) return;
        holder.setText(R.id.hh_select_depart_item_btn, item.name);
        // The index comes from indexOf, which uses the model's equals, not from the bound
        // position. An item that is not found gives -1.
        boolean isSelected = getItems().indexOf(item) == selectedPosition;
        holder.getView(R.id.hh_select_depart_item_btn).setSelected(isSelected);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_expert_select_depart_item, parent);
    }

    public void updateSelect(int index) {
        selectedPosition = index;
        // All rows are rebound because the previously selected index is not kept, so there is no
        // single old row to refresh.
        notifyItemRangeChanged(0, getItemCount());
    }
}
