/*
 * Feeds the coupon row list to a RecyclerView with two row layouts: header rows show a title, and
 * coupon rows show title, fee, condition and validity. Each row's own item type picks which
 * registered listener creates and binds its view holder. Each holder inflates its layout into the
 * parent without attaching it, leaving that to the RecyclerView. A coupon's enable flag decides
 * how it looks.
 */
package pacs.app.galmenix.com.coupon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;
import pacs.app.galmenix.com.coupon.model.HHCouponSection;
import pacs.app.galmenix.com.databinding.HhCouponItemLayoutBinding;
import pacs.app.galmenix.com.databinding.HhCouponSectionLayoutBinding;

public class HHCouponAdapter extends BaseMultiItemAdapter<HHCouponSection> {
    /**
     * These values must match the item types stored in HHCouponSection: 1 for the header that
     * HHCouponUtils adds, and 2 for rows built from a model.
     */
    private static final int SECTION = 1;
    private static final int ITEM = 2;

    public HHCouponAdapter(Context context, List<HHCouponSection> list) {
        super(list);
        addItemType(SECTION, new OnMultiItemAdapterListener<HHCouponSection, SectionVH>() {
            @Override
            public SectionVH onCreate(Context context, ViewGroup group, int viewType) {
                return new SectionVH(group);
            }

            @Override
            public void onBind(SectionVH sectionVH, int position, HHCouponSection couponSection) {
                // A null row is skipped, so the recycled view keeps whatever it showed before.
                if (couponSection != null) {
                    sectionVH.bindData(couponSection);
                }
            }
        });
        addItemType(ITEM, new OnMultiItemAdapterListener<HHCouponSection, ItemVH>() {
            @Override
            public ItemVH onCreate(Context context, ViewGroup group, int viewType) {
                return new ItemVH(group);
            }

            @Override
            public void onBind(ItemVH itemVH, int position, HHCouponSection couponSection) {
                if (couponSection != null) {
                    itemVH.bindData(couponSection);
                }
            }
        });

        // The type comes straight from each row, so HHCouponUtils decides the layout of every
        // position when it builds the list.
        onItemViewType((position, items) -> {
            return items.get(position).getItemType();
        });
    }

    public static class SectionVH extends RecyclerView.ViewHolder {
        public HhCouponSectionLayoutBinding binding;

        public SectionVH(HhCouponSectionLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public SectionVH(ViewGroup parent) {
            this(HhCouponSectionLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        public void bindData(HHCouponSection couponSection) {
            binding.sectionTitle.setText(couponSection.title);
        }
    }

    public static class ItemVH extends RecyclerView.ViewHolder {
        public HhCouponItemLayoutBinding binding;

        public ItemVH(HhCouponItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemVH(ViewGroup parent) {
            this(HhCouponItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        public void bindData(HHCouponSection couponSection) {
            Context context = binding.getRoot().getContext();

            HHCouponModel model = couponSection.data;
            binding.couponTitle.setText(model.title);
            // The fee is shown as its plain numeric string, with no currency or formatting.
            binding.couponFee.setText(String.valueOf(model.fee));
            binding.couponHeader.setBackgroundResource(model.enable ?
                    R.drawable.hh_coupon_header_normal : R.drawable.hh_coupon_header_disable);
            // The condition text is the localized prefix followed directly by the description.
            binding.couponCondition.setText(context.getString(R.string.hh_create_coupon_service_conditions) + model.description);
            // A usable coupon with start S and end E shows the expiration prefix followed by S-E.
            // An unusable one shows a fixed message instead of dates.
            if (model.enable) {
                binding.couponTime.setText(context.getString(R.string.hh_create_coupon_expiration_time) +
                        model.displayStarttime + "-" + model.displayEndtime);
            } else {
                binding.couponTime.setText(R.string.hh_create_coupon_can_not_use);
            }
        }
    }
}
