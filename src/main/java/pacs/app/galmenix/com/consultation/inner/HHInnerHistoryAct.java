/*
 * Lists past inner consultations. Refresh asks the history controller for data, and
 * onHistoryLoaded builds or updates the adapter from the converted history. Tapping a row opens
 * that order's detail in history mode.
 */
package pacs.app.galmenix.com.consultation.inner;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.adapter.HHConsultationListAdapter;
import pacs.app.galmenix.com.consultation.inner.data.HHInnerHistoryDataController;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHInnerHistoryAct extends HHRecyclerAct<HHConsultationListAdapter, HHInnerHistoryDataController> {

    @Override
    public void initData2() {
        super.initData2();
        reload();
    }

    @Override
    public void initView() {
        super.initView();
        addDivider();
    }

    @Override
    public void onRefresh() {
        dataController.requestHistory(this::onHistoryLoaded);
    }

    @Override
    public HHInnerHistoryDataController createDataController() {
        return new HHInnerHistoryDataController(getApplicationContext());
    }

    public final ArrayList getHistoryList() {
        // Converts the raw controller data into section models on every call, so each adapter
        // update gets a freshly built list.
        return HHConsListViewModel.convertHistoryInner(dataController.mData);
    }

    public final void onHistoryLoaded(boolean suc, String msg) {
        // The spinner is stopped on both outcomes, and a failure only shows the message.
        refreshLayout.setRefreshing(false);
        if (suc) {
            setupAdapter();
        } else {
            showToast(msg);
        }
    }

    private void setupAdapter() {
        // The first load creates the adapter with an empty-list layout; later loads only submit
        // the newly converted list.
        if (isAdapterEmpty()) {
            HHConsultationListAdapter adapter = new HHConsultationListAdapter(getHistoryList());
            adapter.setEmptyView(inflateView(R.layout.hh_list_empty_layout));
            setRecyclerAdapter(adapter);
        } else {
            adapter.submitList(getHistoryList());
        }
    }

    @Override
    public void onItemClick2(int position) {
        // Taps are ignored while the adapter is empty, and rows whose section carries no data item
        // do nothing.
        if (isAdapterEmpty()) return;
        HHConsListSectionModel section = adapter.getItem(position);
        HHConsListViewModel item = section.data;
        if (null != item) {
            HHConsultationRoute.innerDetailFromHistory(this, item.orderId);
        }
    }
}
