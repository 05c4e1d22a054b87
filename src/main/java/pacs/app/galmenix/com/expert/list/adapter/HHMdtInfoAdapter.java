/*
 * Renders a mixed RecyclerView list in which each entity's item type picks one of four rows: 3
 * shows an externally supplied header view, 0 a section title, 1 a text block and 2 an expert
 * card. The constructor registers one listener per type with the base multi-item adapter, and the
 * view-type callback reads the type from the item at each position. The section, text and expert
 * holders inflate their own view-binding layouts and fill them from the entity in bind, while the
 * header holder only wraps the given view. setHeaderView must be called before a type-3 row is
 * created, because that holder is built from the field.
 */
package pacs.app.galmenix.com.expert.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.databinding.HhExpertInfoDesItemBinding;
import pacs.app.galmenix.com.databinding.HhExpertInfoSectionBinding;
import pacs.app.galmenix.com.databinding.HhExpertItemTypeInfoBinding;
import pacs.app.galmenix.com.expert.list.entity.HHMdtMulitEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertView;

public class HHMdtInfoAdapter extends BaseMultiItemAdapter<HHMdtMulitEntity> {
    /**
     * Every type-3 holder wraps this same View object, and an Android view can have only one
     * parent at a time.
     */
    public View headerView;

    public HHMdtInfoAdapter(List<HHMdtMulitEntity> list) {
        super(list);

        addItemType(3, new OnMultiItemAdapterListener<HHMdtMulitEntity, HeaderVH>() {
            @NonNull
            @Override
            public HeaderVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // The field is read when the holder is created, not at bind time, so replacing the
                // header later does not change a holder that already exists.
                return new HeaderVH(headerView);
            }

            // The header has no per-item data, so binding does nothing.
            @Override
            public void onBind(@NonNull HeaderVH holder, int position, @Nullable HHMdtMulitEntity item) {

            }
        });
        addItemType(0, new OnMultiItemAdapterListener<HHMdtMulitEntity, SectionVH>() {
            @NonNull
            @Override
            public SectionVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new SectionVH(parent);
            }

            @Override
            public void onBind(@NonNull SectionVH holder, int position, @Nullable HHMdtMulitEntity item) {
                // A null item leaves the recycled holder showing whatever it was last bound to.
                if (item != null) holder.bind(item);
            }
        });
        addItemType(1, new OnMultiItemAdapterListener<HHMdtMulitEntity, DesVH>() {
            @NonNull
            @Override
            public DesVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DesVH(parent);
            }

            @Override
            public void onBind(@NonNull DesVH holder, int position, @Nullable HHMdtMulitEntity item) {
                if (item != null) holder.bind(item);
            }
        });
        addItemType(2, new OnMultiItemAdapterListener<HHMdtMulitEntity, DoctorVH>() {
            @NonNull
            @Override
            public DoctorVH onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DoctorVH(parent);
            }

            @Override
            public void onBind(@NonNull DoctorVH holder, int position, @Nullable HHMdtMulitEntity item) {
                if (item != null) holder.bind(item);
            }
        });

        // The entity's own type decides the row, so every item must report 0, 1, 2 or 3, the only
        // types registered above.
        onItemViewType(((position, items) -> items.get(position).getItemType()));
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public final HhExpertInfoSectionBinding binding;

        public SectionVH(ViewGroup parent) {
            // The layout is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            this(HhExpertInfoSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public SectionVH(@NonNull HhExpertInfoSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(HHMdtMulitEntity entity) {
            binding.section.setText(entity.title);
        }
    }

    public static class DesVH extends RecyclerView.ViewHolder {
        public final HhExpertInfoDesItemBinding binding;

        public DesVH(ViewGroup parent) {
            this(HhExpertInfoDesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DesVH(@NonNull HhExpertInfoDesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(HHMdtMulitEntity entity) {
            binding.text.setText(entity.text);
        }
    }

    public static class DoctorVH extends RecyclerView.ViewHolder {
        public final HhExpertItemTypeInfoBinding binding;

        public DoctorVH(ViewGroup parent) {
            this(HhExpertItemTypeInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public DoctorVH(@NonNull HhExpertItemTypeInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Marks the given model as online before binding, which changes the object the entity
         * holds, then hides the price on the card.
         */
        public final void bindExpertInfo(HHExpertInfo info) {
            info.online = true;
            HHExpertView expertView = binding.expertView;
            expertView.bindData(info, true);
            expertView.hiddenPrice();
        }

        public void bind(HHMdtMulitEntity item) {
            bindExpertInfo(item.expertInfo);
        }

    }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(@NonNull View view) {
            super(view);
        }
    }
}
