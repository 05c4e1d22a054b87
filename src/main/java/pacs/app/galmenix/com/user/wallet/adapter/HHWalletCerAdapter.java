/*
 * Turns a list of HHWalletCerEntity rows into a RecyclerView with three row kinds, picked by each
 * entity's getItemType: 0 for a section header with title and optional tips, 1 for a content row,
 * 2 for a footer. Each kind registers its own creator and binder with BaseMultiItemAdapter, and
 * every binder skips null entities. The footer row wraps a view supplied through setFooterView
 * instead of inflating one.
 */
package pacs.app.galmenix.com.user.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.databinding.HhWallertCerSectionBinding;
import pacs.app.galmenix.com.databinding.HhWalletCerItemBinding;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;

public class HHWalletCerAdapter extends BaseMultiItemAdapter<HHWalletCerEntity> {

    /**
     * Must be set before a type-2 row is created, because FooterVH wraps this exact view instance.
     */
    public View footerView;

    public HHWalletCerAdapter(List<HHWalletCerEntity> list) {
        super(list);
        // The ids 0, 1 and 2 must match what entities return from getItemType, which
        // onItemViewType passes through unchanged.
        addItemType(0, new OnMultiItemAdapterListener<HHWalletCerEntity, SectionVH>() {
            @NonNull
            @Override
            public SectionVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new SectionVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull SectionVH sectionVH, int position, @Nullable HHWalletCerEntity entity) {
                if (entity == null) {
                    return;
                }
                sectionVH.bindData(entity);
            }
        });

        addItemType(1, new OnMultiItemAdapterListener<HHWalletCerEntity, ItemVH>() {
            @NonNull
            @Override
            public ItemVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new ItemVH(viewGroup);
            }

            @Override
            public void onBind(@NonNull ItemVH itemVH, int position, @Nullable HHWalletCerEntity entity) {
                if (entity == null) {
                    return;
                }
                itemVH.bindData(entity);
            }
        });

        addItemType(2, new OnMultiItemAdapterListener<HHWalletCerEntity, FooterVH>() {
            @NonNull
            @Override
            public FooterVH onCreate(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                // Nothing is inflated here; the holder reuses the stored footer view, so
                // setFooterView must already have been called.
                return new FooterVH(footerView);
            }

            @Override
            public void onBind(@NonNull FooterVH footerVH, int position, @Nullable HHWalletCerEntity entity) {
                if (entity == null) {
                    return;
                }
                footerVH.bindData(entity);
            }
        });

        onItemViewType((position, items) -> {
            return items.get(position).getItemType();
        });
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public HhWallertCerSectionBinding binding;

        public SectionVH(@NonNull ViewGroup parent) {
            // Inflates with attachToParent false because RecyclerView attaches the row itself.
            this(HhWallertCerSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public SectionVH(@NonNull HhWallertCerSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHWalletCerEntity entity) {
            binding.title.setText(entity.title);
            // Visibility follows showTips, but the text is set either way, so hidden tips still
            // hold the latest content.
            binding.tips.setVisibility(entity.showTips ? View.VISIBLE : View.GONE);
            binding.tips.setText(entity.tips);
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder {
        public HhWalletCerItemBinding binding;

        public ItemVH(@NonNull ViewGroup parent) {
            this(HhWalletCerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public ItemVH(@NonNull HhWalletCerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(HHWalletCerEntity entity) {
            binding.indicator.setVisibility(entity.showIndicator ? View.VISIBLE : View.GONE);

            TextView textView = binding.content;
            // Empty content shows the entity's default hint in the hint color; otherwise the
            // content shows in black. Both branches set the color because holders are recycled
            // between rows.
            if (TextUtils.isEmpty(entity.content)) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.hh_edit_hint));
                binding.content.setText(entity.getDefaultHint());
            } else {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.hh_black));
                binding.content.setText(entity.content);
            }
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The footer's look comes entirely from the supplied view, so binding does nothing.
         */
        public void bindData(HHWalletCerEntity entity) {

        }
    }
}
