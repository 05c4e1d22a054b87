/*
 * Shows one history tab: a refreshable list of consultations for the HHGroup passed through its
 * arguments. onCreate reads the group, the first initData creates the HHistoryDataController and
 * reloads, and onRefresh requests data whose result either builds or updates the list adapter.
 * Tapping a draft first loads its detail and then opens the editor; tapping any other row opens
 * the detail screen directly.
 */
package pacs.app.galmenix.com.consultation.history;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.adapter.HHConsultationListAdapter;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.uikit.HHRecyclerFragment;

public class HHistoryFragment extends HHRecyclerFragment<HHConsultationListAdapter> {
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String TYPE = "type";

    public HHistoryDataController dataController;
    public HHGroup group;

    private void updateList() {
        // The first successful load creates the adapter with an empty-state view, and later loads
        // only submit the new list to that adapter.
        if (isAdapterEmpty()) {
            HHConsultationListAdapter listAdapter = new HHConsultationListAdapter(buildListData());
            View emptyView = inflateView(R.layout.hh_list_empty_layout);
            // The empty view is attached only when inflation returned a view.
            if (emptyView != null) {
                listAdapter.setEmptyView(emptyView);
            }
            setRecyclerAdapter(listAdapter);
        } else {
            adapter.submitList(buildListData());
        }
    }

    private ArrayList buildListData() {
        // The second argument is false only for the request group and true for all others.
        return HHConsListViewModel.convertData(dataController.getConsulationList(), group != HHGroup.request);
    }

    private void onRefreshResult(boolean success, String msg) {
        // The refresh spinner stops on both success and failure.
        refreshLayout.setRefreshing(false);
        if (success) {
            updateList();
        } else {
            showToast(msg);
        }
    }

    private void openDraft(String orderID) {
        showProgress();
        HHConsulationDetailController dController =
                new HHConsulationDetailController(orderID, getContext());
        // The progress indicator shown above is dismissed in onDetailLoaded on both outcomes.
        dController.requestDetail((boolean success, String msg) -> {
            onDetailLoaded(dController, success, msg);
        });
    }

    public static HHistoryFragment newInstance(HHGroup type) {
        HHistoryFragment fragment = new HHistoryFragment();
        Bundle bundle = new Bundle();
        // The group travels as a Serializable argument so onCreate can restore it when the
        // fragment is recreated.
        bundle.putSerializable(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Without an attached activity there is nothing to navigate from, so the tap is ignored.
        if (getActivity() == null) {
            return;
        }
        HHConsListSectionModel sectionModel = adapter.getItem(position);
        // Rows whose data is null are ignored.
        if (sectionModel.data == null) {
            return;
        }
        if (sectionModel.data.isDraft()) {
            openDraft(sectionModel.data.orderId);
        } else {
            // Non-draft rows go straight to the detail screen using the row's orderId and
            // provideType.
            HHConsultationRoute.forward2Detail(getActivity(), sectionModel.data.orderId, sectionModel.data.provideType, true);
        }
    }

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    public final void onDetailLoaded(HHConsulationDetailController dController, boolean success, String msg) {
        dismissProgress();
        if (success) {
            // Only the loaded detail's order is passed to the edit screen.
            HHConsultationRoute.forwardEditConsultation(getActivity(), dController.mData.order);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Only the first call creates the controller and loads data, and it needs group already
        // set by onCreate.
        if (dataController == null) {
            dataController = new HHistoryDataController(getContext(), group);
            reload();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, group stays null.
        if (getArguments() != null) {
            group = (HHGroup) getArguments().getSerializable(TYPE);
        }
    }

    @Override
    public void onRefresh() {
        dataController.request((boolean success, String msg) -> {
            onRefreshResult(success, msg);
        });
    }
}
