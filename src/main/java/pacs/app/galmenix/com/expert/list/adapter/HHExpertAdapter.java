/*
 * Multi-type adapter where each HHExpertMultiEntity's getItemType picks one of four registered row
 * kinds. Type 4 wraps a header view set from outside. Type 1 binds expert info with the hidden
 * flag. Type 0 shows a section title. Type 2 is a static "more" row that is inflated but never
 * bound. hidden and headerView are plain fields that the row listeners read when they create or
 * bind holders.
 */
package pacs.app.galmenix.com.expert.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.databinding.HhExpertItemTypeInfoBinding;
import pacs.app.galmenix.com.databinding.HhExpertMoreMdtBinding;
import pacs.app.galmenix.com.databinding.HhExpertSectionViewBinding;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;

public class HHExpertAdapter extends BaseMultiItemAdapter<HHExpertMultiEntity> {
    /**
     * Passed to every expert row on bind. hiddenType changes it without notifying, so rows already
     * on screen keep the old value until they are rebound.
     */
    public boolean hidden = false;
    /**
     * The single view shown by type 4 rows. It must be set before such a row is created.
     */
    public View headerView;

    public HHExpertAdapter(List<HHExpertMultiEntity> data) {
        super(data);
        addItemType(4, new OnMultiItemAdapterListener<HHExpertMultiEntity, HeaderVH>() {
            @Override
            public HeaderVH onCreate(Context context, ViewGroup parent, int viewType) {
                // Wraps headerView as it is, with no inflation. A null view makes the
                // RecyclerView.ViewHolder constructor throw. Because one View instance backs every
                // header holder, the list should hold at most one type 4 entity.
                return new HeaderVH(headerView);
            }

            @Override
            public void onBind(HeaderVH holder, int position, HHExpertMultiEntity item) {

            }
        });
        addItemType(1, new OnMultiItemAdapterListener<HHExpertMultiEntity, TypeInfoVH>() {
            @Override
            public void onBind(TypeInfoVH holder, int position, HHExpertMultiEntity item) {
                // Entities without expert info leave the row unbound.
                if (item == null || item.getExpertInfo() == null) return;
                holder.bindData(item.getExpertInfo(), hidden);
            }

            @Override
            public TypeInfoVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new TypeInfoVH(parent);
            }
        });

        addItemType(0, new OnMultiItemAdapterListener<HHExpertMultiEntity, SectionVH>() {
            @Override
            public void onBind(SectionVH holder, int position, HHExpertMultiEntity item) {
                if (item == null) return;
                // The position is passed so that only the first row of the list gets the section's
                // top space.
                holder.bindData(item.getTitle(),position);
            }

            @Override
            public SectionVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new SectionVH(parent);
            }
        });

        addItemType(2, new OnMultiItemAdapterListener<HHExpertMultiEntity, MoreVH>() {
            @Override
            public MoreVH onCreate(Context context, ViewGroup parent, int viewType) {
                return new MoreVH(parent);
            }

            @Override
            public void onBind(MoreVH holder, int position, HHExpertMultiEntity item) {

            }
        });

        // Each entity's getItemType must return one of the registered types 0, 1, 2 or 4.
        onItemViewType((position, list) -> list.get(position).getItemType());
    }

    public void hiddenType(boolean hidden) {
        this.hidden = hidden;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Plain holder for the external header view. It has nothing to bind.
     */
    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class TypeInfoVH extends RecyclerView.ViewHolder {
        public HhExpertItemTypeInfoBinding binding;
        public TypeInfoVH(ViewGroup parent) {
            this(HhExpertItemTypeInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public TypeInfoVH(@NonNull HhExpertItemTypeInfoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(HHExpertInfo info, boolean hidden) {
            // Hands both the info and the hidden flag to the item's expert view, which does all
            // the display work.
            binding.expertView.bindData(info, hidden);

        }
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public HhExpertSectionViewBinding binding;
        public SectionVH(ViewGroup parent) {
            this(HhExpertSectionViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public SectionVH(@NonNull HhExpertSectionViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(String title, int position) {
            // Top space shows only when the section is at position 0, and is set on every bind
            // because holders are reused.
            binding.topSpace.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.title.setText(title);
        }
    }


    public static class MoreVH extends RecyclerView.ViewHolder {
        public final HhExpertMoreMdtBinding binding;
        public MoreVH(ViewGroup parent) {
            this(HhExpertMoreMdtBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public MoreVH(@NonNull HhExpertMoreMdtBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
