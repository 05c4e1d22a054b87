/*
 * Binds setting sections in two row kinds: type 0 is a static section separator, and type 1 is a
 * setting row built from the section's data item. A setting row shows its title, a value label
 * only for the about and cache types, and either a switch (image and ad types) or an arrow. Switch
 * changes are forwarded to the shared OnUserSetting callback together with the row's data item.
 * The callback type is the one declared by HHUserHomeAdapter.
 */
package pacs.app.galmenix.com.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.HhUserHomeSectionBinding;
import pacs.app.galmenix.com.databinding.HhUserSetItemBinding;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

public class HHSetAdapter extends BaseMultiItemAdapter<HHUserHomeSection> {
    /**
     * Shared by all setting rows and passed to each holder at bind time rather than stored in it.
     */
    public final HHUserHomeAdapter.OnUserSetting onUserSetting;

    public HHSetAdapter(List<HHUserHomeSection> list,
                        HHUserHomeAdapter.OnUserSetting onUserSetting) {
        super(list);
        this.onUserSetting = onUserSetting;
        addItemType(0, new
                OnMultiItemAdapterListener<HHUserHomeSection,
                        SectionVH>() {
                    @Override
                    public SectionVH onCreate(Context context, ViewGroup parent, int viewType) {
                        return new SectionVH(parent);
                    }

                    @Override
                    public void onBind(SectionVH holder, int position, HHUserHomeSection item) {
                    }
                });
        addItemType(1, new
                OnMultiItemAdapterListener<HHUserHomeSection,
                        ItemVH>() {

                    @Override
                    public ItemVH onCreate(Context context, ViewGroup parent, int viewType) {
                        return new ItemVH(parent);
                    }

                    @Override
                    public void onBind(ItemVH holder, int position, HHUserHomeSection item) {
                        // Null items are skipped, which leaves a recycled holder showing its
                        // previous contents.
                        if (item != null) {
                            holder.bindData(item, onUserSetting);
                        }
                    }
                });
        onItemViewType((position, items) -> items.get(position).getItemType());
    }

    public static class ItemVH extends RecyclerView.ViewHolder {
        public final HhUserSetItemBinding binding;

        public ItemVH(HhUserSetItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public ItemVH(ViewGroup parent) {
            this(HhUserSetItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }


        public void bindData(HHUserHomeSection section,
                             HHUserHomeAdapter.OnUserSetting onUserSetting) {
            binding.title.setText(section.data.title);
            // The value label is shown only for about and cache, the two types for which
            // getValueText returns something other than "".
            binding.valueText.setVisibility(isValueVisible(section.data) ? View.VISIBLE : View.GONE);
            binding.valueText.setText(getValueText(section.data, binding.valueText.getContext()));
            // Image and ad rows get a switch and no arrow; all other rows get an arrow and no
            // switch.
            boolean haveSwitch = section.data.type == HHUserItemType.image ||
                    section.data.type == HHUserItemType.ad;
            binding.switchButton.setVisibility(haveSwitch ? View.VISIBLE : View.GONE);
            binding.arrow.setVisibility(haveSwitch ? View.GONE : View.VISIBLE);
            // The listener is cleared first so that restoring the checked state of a recycled row
            // does not call onSet for the previous or current item.
            binding.switchButton.setOnCheckedChangeListener(null);
            binding.switchButton.setChecked(section.data.checked);
            // The lambda captures this bind's section, so a later toggle reports the item
            // currently shown in the row.
            binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                onUserSetting.onSet(isChecked, section.data);
            });

        }

        /**
         * For about, the text comes from HHAppUtils.getVersionStr; for cache, it is the item's
         * stored value; any other type gets "", which is hidden anyway.
         */
        public final String getValueText(HHUserHomeItem content, Context ctx) {
            switch (content.type) {
                case about:
                    return HHAppUtils.getVersionStr(ctx);
                case cache:
                    return content.value;
            }
            return "";
        }

        public final boolean isValueVisible(HHUserHomeItem content) {
            return content.type == HHUserItemType.about || content.type == HHUserItemType.cache;
        }
    }


    public static class SectionVH extends RecyclerView.ViewHolder {
        /**
         * Only the root view is kept; the section layout is static and needs no binding reference.
         */
        public SectionVH(ViewGroup parent) {
            super(HhUserHomeSectionBinding.inflate((LayoutInflater.from(parent.getContext())),
                    parent, false).getRoot());
        }
    }
}
