/*
 * Shows HHExpertDetailSection entries as either section headings (type 1) or description rows
 * (type 2), chosen by each entry's getItemType. Both kinds display the entry's title field, each
 * in its own layout.
 */
package pacs.app.galmenix.com.expert.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.databinding.HhExpertInfoDesItemBinding;
import pacs.app.galmenix.com.databinding.HhExpertInfoSectionBinding;
import pacs.app.galmenix.com.expert.list.entity.HHExpertDetailSection;

public class HHExpertInfoAdapter extends BaseMultiItemAdapter<HHExpertDetailSection> {
    public HHExpertInfoAdapter(List<HHExpertDetailSection> items) {
        super(items);
        addItemType(1, new OnMultiItemAdapterListener<HHExpertDetailSection, SectionVH>() {
            @Override
            public SectionVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new SectionVH(parent);
            }

            @Override
            public void onBind(SectionVH holder, int position, HHExpertDetailSection item) {
                // Null entries leave the heading unbound.
                if (item == null) return;
                holder.bindData(item);
            }
        });

        addItemType(2, new OnMultiItemAdapterListener<HHExpertDetailSection, ItemVH>() {
            @Override
            public ItemVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new ItemVH(parent);
            }

            @Override
            public void onBind(ItemVH holder, int position, HHExpertDetailSection item) {
                // Null entries leave the description row unbound.
                if (item == null) return;
                holder.bindData(item);
            }
        });

        // getItemType must return 1 or 2, the only types registered here.
        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    /**
     * Heading holder. It inflates its own layout into the parent without attaching, which
     * RecyclerView requires.
     */
    public static class SectionVH extends RecyclerView.ViewHolder {
        public HhExpertInfoSectionBinding binding;
        public SectionVH(ViewGroup parent) {
            this(HhExpertInfoSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public SectionVH(@NonNull HhExpertInfoSectionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(HHExpertDetailSection item) {
            // The heading text comes from the title field.
            binding.section.setText(item.title);
        }
    }

    /**
     * Description holder built the same way as the heading holder, from its own layout.
     */
    public static class ItemVH extends RecyclerView.ViewHolder {
        public HhExpertInfoDesItemBinding binding;
        public ItemVH(ViewGroup parent) {
            this(HhExpertInfoDesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemVH(@NonNull HhExpertInfoDesItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(HHExpertDetailSection item) {
            // Description rows also read title, the same field that headings use, only into a
            // different view.
            binding.text.setText(item.title);
        }
    }
}
