/*
 * RecyclerView adapter for the function grid that diffs its list with DiffUtil and binds each
 * item's title and icon into one shared item layout.
 */
package pacs.app.galmenix.com.message.widget.funcView;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;

public class HHFuncViewAdapter extends BaseDifferAdapter<HHFuncViewModel, QuickViewHolder> {
    public HHFuncViewAdapter(ArrayList list) {
        super(new DiffUtil.ItemCallback<HHFuncViewModel>() {

            @Override
            public boolean areItemsTheSame(@NonNull HHFuncViewModel oldItem, @NonNull HHFuncViewModel newItem) {
                return oldItem.type.equals(newItem.type);
            }
            @Override
            public boolean areContentsTheSame(@NonNull HHFuncViewModel oldItem, @NonNull HHFuncViewModel newItem) {
                return (oldItem.iconRes == newItem.iconRes && oldItem.title == newItem.title);
            }
        }, list);
    }
    @Override
    public void onBindViewHolder(QuickViewHolder viewHolder, int position, HHFuncViewModel hhFuncViewModel) {
        // Null items are left unbound, keeping whatever the recycled view showed.
        if (hhFuncViewModel != null) {
            viewHolder.setText(R.id.title, hhFuncViewModel.title);
            viewHolder.setImageResource(R.id.icon, hhFuncViewModel.iconRes);
        }
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        // Every view type gets the same item layout.
        return new QuickViewHolder(R.layout.hh_keyboard_funcview_item, viewGroup);
    }
}
