/*
 * Shows the user's coupon list on a pull-to-refresh screen. A refresh asks the data controller for
 * coupons. Its callback stops the spinner, then either rebuilds the rows from the controller's
 * data or shows the error message in a toast. The first successful load creates the adapter, and
 * later loads replace its items.
 */
package pacs.app.galmenix.com.coupon;

import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.coupon.adapter.HHCouponAdapter;
import pacs.app.galmenix.com.coupon.data.HHCouponDataController;
import pacs.app.galmenix.com.coupon.model.HHCouponSection;
import pacs.app.galmenix.com.databinding.ActivityHhcouponListBinding;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHCouponListAct extends HHRecyclerAct<HHCouponAdapter, HHCouponDataController> {
    public ActivityHhcouponListBinding binding;

    @Override
    public ViewBinding createBinding() {
        // The binding is inflated once and reused, so every call returns the same binding that
        // initView later reads.
        if (binding == null) {
            binding = ActivityHhcouponListBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
    }

    @Override
    public void initView() {
        toolbar = binding.toolbarLayout.toolbar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        contentLayout = binding.contentLayout;
        super.initView();
    }

    @Override
    public void onItemClick2(int position) {

    }

    @Override
    public HHCouponDataController createDataController() {
        return new HHCouponDataController(this);
    }

    @Override
    public void onRefresh() {
        // The results arrive through dataListener, which forwards them to onDataResult.
        dataController.getCoupon(dataListener);
    }

    private void bindCouponList() {
        // mData goes to convertCouponList, which calls isEmpty on it, so it must be non-null here.
        if (isAdapterEmpty()) {
            ArrayList<HHCouponSection> couponList = HHCouponUtils.convertCouponList(
                    this, dataController.mData);
            HHCouponAdapter couponAdapter = new HHCouponAdapter(this, couponList);
            couponAdapter.setEmptyViewLayout(this, R.layout.hh_coupon_empty);
            setRecyclerAdapter(couponAdapter);
        } else {
            adapter.submitList(HHCouponUtils.convertCouponList(this, dataController.mData));
        }
    }

    private void onDataResult(boolean suc, String info) {
        // The spinner is stopped on failure too, so a failed refresh does not leave it showing.
        refreshLayout.setRefreshing(false);
        if (suc) {
            bindCouponList();
        } else {
            showToast(info);
        }
    }

    public final HHDataControllerListener dataListener = (success, msg) -> onDataResult(success, msg);
}
