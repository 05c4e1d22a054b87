/*
 * Binds the user home list in four row kinds chosen by each section's item type: 0 is a static
 * section separator, 1 is a setting row, and 2 and 3 are header and footer rows that reuse views
 * set from outside. A setting row takes its title, state text, notify text and checked flag from
 * the section's data item. Online, sameHospital and image items get a switch and a state label;
 * every other type gets an arrow instead. When a switch is toggled, the row first refreshes its
 * label from the item's updateState and then reports the change through OnUserSetting, the same
 * callback type HHSetAdapter uses.
 */
package pacs.app.galmenix.com.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.databinding.HhUserHomeItemBinding;
import pacs.app.galmenix.com.databinding.HhUserHomeSectionBinding;
import pacs.app.galmenix.com.user.config.HHUserItemType;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeItem;
import pacs.app.galmenix.com.user.viewModel.HHUserHomeSection;

public class HHUserHomeAdapter extends BaseMultiItemAdapter<HHUserHomeSection> {

    /**
     * Each type-2 holder wraps this single instance, so it must be set before such a holder is
     * created.
     */
    public View headerView;
    /**
     * Used the same way as headerView for type-3 holders.
     */
    public View footerView;
    /**
     * Shared by all setting rows and handed to each holder when it is bound.
     */
    public final OnUserSetting onUserSetting;

    public HHUserHomeAdapter(List<HHUserHomeSection> list, OnUserSetting onUserSetting) {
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
                        // Rows without a section or without its data item are not bound, so a
                        // recycled holder keeps its old contents.
                        if (item != null && item.data != null) {
                            holder.bindData(item.data, onUserSetting);
                        }
                    }
                });
        addItemType(2, new
                OnMultiItemAdapterListener<HHUserHomeSection,
                        HeaderVH>() {
                    @Override
                    public HeaderVH onCreate(Context context, ViewGroup parent, int viewType) {
                        // No layout is inflated; the row is whatever view was passed to
                        // setHeaderView.
                        return new HeaderVH(headerView);
                    }

                    @Override
                    public void onBind(HeaderVH holder, int position, HHUserHomeSection item) {
                        if (item != null) {
                            holder.bindData(item);
                        }
                    }
                });
        addItemType(3, new
                OnMultiItemAdapterListener<HHUserHomeSection,
                        FooterVH>() {
                    @Override
                    public FooterVH onCreate(Context context, ViewGroup parent, int viewType) {
                        // The footer works the same way, using the view from setFooterView.
                        return new FooterVH(footerView);
                    }

                    @Override
                    public void onBind(FooterVH holder, int position, HHUserHomeSection item) {
                        if (item != null) {
                            holder.bindData(item);
                        }
                    }
                });
        // The view type is the section's own item type; only 0 to 3 have registered handlers.
        onItemViewType((position, items) -> items.get(position).getItemType());
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        public HeaderVH(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Nothing is bound; the header's contents belong to whoever built the view.
         */
        public void bindData(HHUserHomeSection section) {

        }
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public SectionVH(ViewGroup parent) {
            super(HhUserHomeSectionBinding.inflate((LayoutInflater.from(parent.getContext())),
                    parent, false).getRoot());
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder {
        public final HhUserHomeItemBinding binding;

        public ItemVH(HhUserHomeItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public ItemVH(ViewGroup parent) {
            this(HhUserHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        public void bindData(HHUserHomeItem body, OnUserSetting onUserSetting) {
            binding.title.setText(body.title);
            // The state text is always set from the item's value, even on rows where it is then
            // hidden.
            binding.stateText.setText(body.value);
            boolean switchable = isSwitchable(body.type);
            binding.switchButton.setVisibility(switchable ? View.VISIBLE : View.GONE);
            // The state label is shown only together with the switch, since it describes the
            // switch position.
            binding.stateText.setVisibility(switchable ? View.VISIBLE : View.GONE);
            binding.arrow.setVisibility(switchable ? View.GONE : View.VISIBLE);
            binding.notifyText.setVisibility(body.haveNotify() ?
                    View.VISIBLE : View.GONE);
            // Notify text is written only when the item has a notification; otherwise any stale
            // text from recycling stays hidden.
            if (body.haveNotify())
                binding.notifyText.setText(body.notifyText);
            // detach the listener so restoring the checked state does not report a change
            binding.switchButton.setOnCheckedChangeListener(null);
            binding.switchButton.setChecked(body.checked);
            // The lambda captures this bind's item, so a recycled holder reports the item
            // currently shown in the row.
            binding.switchButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                onToggle(body, onUserSetting, compoundButton, isChecked);
            });
        }

        /**
         * The state label is refreshed from updateState(isChecked) before the callback runs. The button
         * argument is unused.
         */
        public final void onToggle(HHUserHomeItem body, OnUserSetting onUserSetting,
                                   CompoundButton button, boolean isChecked) {
            binding.stateText.setText(body.updateState(isChecked));
            // The callback receives the same item whose state was just updated, so the listener
            // sees the new label state.
            onUserSetting.onSet(isChecked, body);
        }

        /**
         * Only these three types get a switch; unlike HHSetAdapter, the ad type is not one of them
         * and shows an arrow.
         */
        public final boolean isSwitchable(HHUserItemType type) {
            return type == HHUserItemType.online || type ==
                    HHUserItemType.sameHospital || type == HHUserItemType.image;
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {
        public FooterVH(@NonNull View itemView) {
            super(itemView);
        }

        public void bindData(HHUserHomeSection section) {

        }
    }

    /**
     * Must be called before the adapter creates its type-2 holder, which reads this field in
     * onCreate.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Must be called before the type-3 holder is created, for the same reason.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Implemented by the list's owner; bSwitch is the switch's new checked state and txt is the
     * toggled row's item.
     */
    public interface OnUserSetting {
        void onSet(boolean bSwitch, HHUserHomeItem txt);
    }
}
