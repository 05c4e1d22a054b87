/*
 * Lists cached invite search keys as plain text rows in hh_expert_history_item. The diff callback
 * counts two rows as the same item, with the same content, only when their strings are equal.
 * Updates are therefore matched by string value, so a changed key shows up as a removal plus an
 * insertion rather than an in-place change.
 */
package pacs.app.galmenix.com.expert.invite;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter4.BaseDifferAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;

public class HHInviteCacheAdapter extends BaseDifferAdapter<String, QuickViewHolder> {

    public HHInviteCacheAdapter(List<String> list) {
        super(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
                return oldItem.equals(newItem);
            }
        }, list);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable String item) {
        // The whole string is shown as is in hh_history_expert_text.
        holder.setText(R.id.hh_history_expert_text, item);
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.hh_expert_history_item, parent);
    }
}
