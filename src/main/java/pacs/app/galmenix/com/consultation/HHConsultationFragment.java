/*
 * Shows the consultation order list as a swipe-to-refresh RecyclerView and keeps it in step with
 * server data and bus events. initData registers the account, creates the shared data controller
 * and, when no adapter exists yet, loads the list. Every list request reports to the same
 * listener, which on success posts onDataResult to rebuild the section rows from the controller's
 * data. The first result creates the adapter with its empty view and sticky-header decoration, and
 * later results only submit new lists. Taps open drafts in the editor after fetching their detail,
 * and open other orders in a detail screen picked by their provide type.
 */
package pacs.app.galmenix.com.consultation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.adapter.HHConsultationListAdapter;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.create.HHCreateTemp;
import pacs.app.galmenix.com.consultation.dataController.HHConsListDataController;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.event.HHListEventType;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.databinding.HhConsultationListLayoutBinding;
import pacs.app.galmenix.com.main.HHMainHelp;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerFragment;
import pacs.app.galmenix.com.uikit.widget.StickHeaderItemDecoration;

public class HHConsultationFragment extends HHRecyclerFragment<HHConsultationListAdapter> {
    /**
     * Set by createBinding; initView copies its views into the inherited fields only when it is
     * non-null, and the lines after that check use those fields unguarded.
     */
    public HhConsultationListLayoutBinding vb;
    public HHConsListDataController dataController;
    /**
     * Section rows last built from the controller's data, indexed by adapter position; null until
     * the first successful load, so handleEvent ignores events before then.
     */
    public ArrayList<HHConsListSectionModel> orders;
    /**
     * Shared by onRefresh and reload requests; the refresh spinner stops on both outcomes, and on
     * success the rebuild is posted to the view's UI queue rather than run inside the callback.
     */
    public final HHDataControllerListener listener = (success, message) -> {
        stopRefresh();
        if (success) {
            recyclerView.post(this::onDataResult);
        } else {
            showError(message);
        }
    };

    public static HHConsultationFragment newInstance() {
        return new HHConsultationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_consultation_list_layout;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated unattached (false) because the returned root is handed back to the caller to
        // place.
        vb = HhConsultationListLayoutBinding.inflate(inflater, container, false);
        return vb;
    }

    @Override
    public void initView(View view) {
        if(vb != null) {
            recyclerView = vb.recyclerId;
            refreshLayout = vb.swipIds;
            toolbar = vb.toolbar.toolbar;
            progressLayout = vb.progressId;
            subtitleView = vb.toolbar.subTitle;
            vb.searchIds.setOnClickListener(this::onSearchClick);
        }
        toolbar.setVisibility(isToolbarVisible() ? View.VISIBLE : View.GONE);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.hh_blue);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (isDividerEnabled()) {
            recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(recyclerView.getContext()));
        }
        setTitleText(getString(R.string.hh_consulation_home_title));
        // Every item of this menu goes to onHistory, whichever item was tapped.
        toolbar.inflateMenu(R.menu.hh_history_menu);
        toolbar.setOnMenuItemClickListener(this::onHistory);
    }

    @Override
    public void initData() {
        // Runs before the controller is created so that account data is registered before any
        // request.
        HHConsulationUtils.registeAccount(getContext());
        getDataController();
        // A non-null adapter means rows already exist, so re-running initData keeps them and makes
        // no new request or temp check.
        if (adapter == null) {
            reload();
            HHCreateTemp.checkTemp(getContext());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        getDataController().requestList(listener);
    }

    /**
     * Lazily created once and then reused, so its mData stays the source for search, rebuilds and
     * haveBingliben.
     */
    public final HHConsListDataController getDataController() {
        if (dataController == null) {
            dataController = new HHConsListDataController(getContext());
        }
        return dataController;
    }

    @Override
    public boolean isToolbarVisible() {
        return true;
    }

    public void onSearchClick(View v) {
        HHConsultationRoute.forwardSearch(getContext(), dataController.mData);
    }

    /**
     * Missing doctor info counts as a normal doctor, giving the request group.
     */
    public final HHGroup getGroup() {
        HHDoctorInfo info = HHAccount.getInstance(getContext()).getmDoctorInfo();
        if (info == null || info.normalDoctor()) {
            return HHGroup.request;
        }
        return HHGroup.response;
    }

    public final boolean haveBingliben() {
        return getDataController().haveBingliben();
    }

    public final boolean onHistory(MenuItem v) {
        HHConsultationRoute.history(getContext(), getGroup(), haveBingliben());
        // Returning false leaves the menu click unconsumed.
        return false;
    }

    public void onDataResult() {
        orders = HHConsListViewModel.createData(getDataController().mData);
        // Only the first result builds the adapter, so the sticky-header decoration is added once
        // and not stacked on every refresh; the empty view is set before the adapter is installed.
        if (isAdapterEmpty()) {
            HHConsultationListAdapter listAdapter = new HHConsultationListAdapter(orders);
            setEmptyView(listAdapter);
            recyclerView.addItemDecoration(new StickHeaderItemDecoration(listAdapter));
            setRecyclerAdapter(listAdapter);
        } else {
            adapter.submitList(orders);
            if (progressLayout != null)
                progressLayout.showContent();
        }
        HHMainHelp.checkUnRead();
    }

    @Override
    public void onItemClick(int position) {
        openOrder(position);
    }

    public void openOrder(int i) {
        // i is used directly as an index into orders, so adapter rows must match it one to one;
        // rows whose data is null do nothing.
        HHConsListSectionModel section = orders.get(i);
        HHConsListViewModel model = section.data;
        if (model == null) return;
        // A draft needs its full order model before the editor can open, so it is fetched first;
        // other orders only need the id.
        if (model.isDraft()) {
            showDetail(model.orderId);
        } else {
            HHConsultationRoute.forward2Detail(getContext(), model.orderId, model.provideType, false);
        }
    }

    private void showDetail(String id) {
        showProgress();
        HHConsulationDetailController detailController = new HHConsulationDetailController(id, getContext());
        // The progress indicator is dismissed on both outcomes; on success the fetched order goes
        // to the editor with request code 16.
        detailController.requestDetail((success, message) -> {
            dismissProgress();
            if (success) {
                HHConsultationRoute.forwardEditConsultation(getActivity(), detailController.mData.order);
            } else {
                showToast(message);
            }
        });
    }

    public final void setEmptyView(HHConsultationListAdapter listAdapter) {
        try {
            // The empty view is only attached when the first result has no rows; any exception is
            // logged so the adapter is still installed.
            if (orders.isEmpty()) {
                View emptyView = inflateView(R.layout.hh_list_empty_layout);
                listAdapter.setEmptyView(emptyView);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(final HHListEvent event) {
        // Events arriving before the first load, and those where fromNormal is false, are dropped;
        // a Reload event refetches the whole list.
        if (event == null || orders == null || !event.fromNormal()) return;
        if (event.mType == HHListEventType.Reload) {
            Logger.e("拒绝订单后刷新订单列表");
            reload();
            return;
        }
        // Updates the rows in place; the boolean result says whether the list should jump to the
        // top.
        boolean top = HHConsListViewModel.updateSection(orders, event, getContext());
        // 刷新数据: every row, since a row may have been added or removed
        adapter.notifyDataSetChanged();
        if (top) {
            // The short delay lets the full-data refresh lay out before scrolling to row 0.
            recyclerView.postDelayed(this::scrollTop, 10);
        }
    }

    public final void scrollTop() {
        recyclerView.scrollToPosition(0);
    }
}
