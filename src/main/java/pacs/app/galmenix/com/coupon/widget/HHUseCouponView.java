/*
 * Shows a coupon picker inside a FrameLayout and reports the outcome through its listener. The
 * cancel button triggers cancel, and tapping a usable coupon triggers select with that coupon.
 * setData must run before any coupon can be tapped, because it builds the adapter and wires its
 * click handler.
 */
package pacs.app.galmenix.com.coupon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import pacs.app.galmenix.com.coupon.HHCouponUtils;
import pacs.app.galmenix.com.coupon.adapter.HHCouponAdapter;
import pacs.app.galmenix.com.coupon.model.HHCouponModel;
import pacs.app.galmenix.com.coupon.model.HHCouponSection;
import pacs.app.galmenix.com.databinding.HhCouponUseLayoutBinding;

public class HHUseCouponView extends FrameLayout {
    public HhCouponUseLayoutBinding binding;
    public HHUseCouponListener listener;
    public HHCouponAdapter adapter;

    public HHUseCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void onCancel() {
        if (listener != null) listener.cancel();
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = HhCouponUseLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.cancelButton.setOnClickListener(view -> onCancelClick(view));
    }

    public final void onCancelClick(View v) {
        onCancel();
    }

    public final void onAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectCoupon(position);
    }

    public final void selectCoupon(int position) {
        // Header rows pass through here too. A row without a model, or a disabled coupon, is
        // ignored below.
        HHCouponModel model = ((HHCouponSection) adapter.getItem(position)).data;
        if (model != null && model.enable) {
            if (listener != null) listener.select(model);
        }
    }

    public void setData(ArrayList<HHCouponModel> list) {
        ArrayList<HHCouponSection> couponList = HHCouponUtils.convertCouponList(getContext(), list);
        // Each call replaces the adapter and its click handler, so the list shows only the latest
        // data.
        adapter = new HHCouponAdapter(getContext(), couponList);
        adapter.setOnItemClickListener((adapter, view, position) -> onAdapterItemClick(adapter, view, position));
        binding.recyclerView.setAdapter(adapter);
    }
}
