/*
 * Binds selection entities to two row kinds chosen by each entity's item type: type 0 shows a
 * header view supplied from outside, and type 1 inflates a text row. A text row shows its content
 * formatted as HTML and shows a check icon only when the content equals that entity's selected
 * string. The header view must be set before the first type-0 holder is created, since that holder
 * only wraps it.
 */
package pacs.app.galmenix.com.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.databinding.HhUserSelectItemBinding;
import pacs.app.galmenix.com.user.entity.HHSelectEntity;

public class HHSelectAdapter extends BaseMultiItemAdapter<HHSelectEntity> {

    /**
     * Every type-0 holder wraps this one externally created view instead of inflating its own.
     */
    public View headerView;

    public HHSelectAdapter(List<HHSelectEntity> list) {
        super(list);
        addItemType(0, new
                OnMultiItemAdapterListener<HHSelectEntity,
                        HeaderVH>() {
                    @Override
                    public HeaderVH onCreate(Context context, ViewGroup parent, int viewType) {
                        // No layout is inflated here; whatever was passed to setHeaderView becomes
                        // the row, so it must already be set.
                        return new HeaderVH(headerView);
                    }

                    @Override
                    public void onBind(HeaderVH holder, int position, HHSelectEntity item) {
                        if (item != null) {
                            holder.bindData(item);
                        }
                    }
                });
        addItemType(1, new
                OnMultiItemAdapterListener<HHSelectEntity,
                        ItemVH>() {
                    @Override
                    public ItemVH onCreate(Context context, ViewGroup parent, int viewType) {
                        return new ItemVH(parent);
                    }

                    @Override
                    public void onBind(ItemVH holder, int position, HHSelectEntity item) {
                        if (item != null) {
                            holder.bindData(item);
                        }
                    }
                });
        // The view type is the entity's own item type, so only 0 and 1 have registered handlers.
        onItemViewType((position, items) -> items.get(position).getItemType());
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Nothing is bound; the header's contents are managed by the code that created the view.
         */
        public void bindData(HHSelectEntity entity) {

        }
    }


    public static class ItemVH extends RecyclerView.ViewHolder {
        public final HhUserSelectItemBinding binding;

        public ItemVH(HhUserSelectItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public ItemVH(ViewGroup parent) {
            // Inflates against the parent for layout params without attaching, as RecyclerView
            // adds the row itself.
            this(HhUserSelectItemBinding.inflate((LayoutInflater.from(parent.getContext())), parent, false));
        }

        public void bindData(HHSelectEntity item) {
            // Content is passed through HHStringUtils.formatHtml, so markup in the text is
            // rendered rather than shown raw.
            binding.contentText.setText(HHStringUtils.formatHtml(item.getContent()));
            // mark the entry that matches the current selection
            binding.selectedIcon.setVisibility(TextUtils.equals(item.getContent(),
                    item.getSelectedStr()) ?
                    View.VISIBLE : View.GONE);
        }
    }

}
