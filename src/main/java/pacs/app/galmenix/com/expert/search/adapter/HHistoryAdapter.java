/*
 * Shows search-history entries in a RecyclerView as two row kinds: type 0 wraps a caller-supplied
 * header view, and type 1 inflates a history row that shows the entry's key. The view type at each
 * position comes from the entity's own itemType, so the data list decides where the header sits.
 * Tapping a history row passes its key to the optional listener. setHeaderView has to be called
 * before the header row is first created, because the header holder wraps whatever headerView
 * holds at that moment.
 */
package pacs.app.galmenix.com.expert.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.search.entity.HHSearchHistoryEntity;

public class HHistoryAdapter extends BaseMultiItemAdapter<HHSearchHistoryEntity> {

    public final OnItemClickListener itemClickListener;

    public View headerView;

    public HHistoryAdapter(List<HHSearchHistoryEntity> list, @Nullable OnItemClickListener listener) {
        super(list);
        this.itemClickListener = listener;
        addItemType(0, new OnMultiItemAdapterListener<HHSearchHistoryEntity, HeaderVH>() {
            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                // Every header holder wraps the one stored view; if setHeaderView has not run yet,
                // a null view is passed to the ViewHolder constructor.
                return new HeaderVH(headerView);
            }

            // Nothing is bound here, so the header's content is whatever the caller put into the
            // view.
            @Override
            public void onBind(@NonNull HeaderVH baseViewHolder, int position, @Nullable HHSearchHistoryEntity hhSearchHistoryEntity) {

            }
        });
        addItemType(1, new OnMultiItemAdapterListener<HHSearchHistoryEntity, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemVH baseViewHolder, int position, @Nullable HHSearchHistoryEntity hhSearchHistoryEntity) {
                // A null entity at this position leaves the recycled row showing its previous
                // contents.
                if (hhSearchHistoryEntity != null) {
                    baseViewHolder.bindData(hhSearchHistoryEntity);
                }
            }
        });
        //自动根据Data在指定position，调用itemType
        onItemViewType((position, items) -> items.get(position).getItemType());
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {

        public HeaderVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Declared as an inner class, not static, so click handling can reach the adapter's
     * itemClickListener.
     */
    public class ItemVH extends QuickViewHolder {
        public ItemVH(ViewGroup viewGroup) {
            super(R.layout.hh_expert_search_history_item, viewGroup);
        }

        public void bindData(HHSearchHistoryEntity entity) {
            // An entity without a history record skips both the text and the click listener, so a
            // recycled row keeps the text and handler of the entity it last showed.
            if (entity.getSearchHistory() == null) {
                return;
            }
            setText(R.id.key, entity.getSearchHistory().getKey());
            // The listener is set again on every bind so that a recycled row reports the entity
            // bound to it now.
            itemView.setOnClickListener(v -> handleItemClick(entity, v));
        }

        public final void handleItemClick(HHSearchHistoryEntity entity, View v) {
            // With no listener, or with no record behind the row, a tap does nothing.
            if (itemClickListener != null && entity.getSearchHistory() != null) {
                itemClickListener.onItemClick(entity.getSearchHistory().getKey());
            }
        }

    }


    public interface OnItemClickListener {
        void onItemClick(String key);
    }

}
