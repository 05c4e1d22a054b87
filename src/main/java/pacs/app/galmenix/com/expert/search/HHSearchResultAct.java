/*
 * Shows the experts found for a search, with data from an HHSearchDataController built from the
 * launching intent. onRefresh asks the controller to search. Its callback stops the refresh
 * indicator and rebuilds the list. The first result creates the adapter with either a search
 * header or an empty view, and later results only submit new lists. Picking a department in the
 * popup updates the controller and the header, then reloads.
 */
package pacs.app.galmenix.com.expert.search;

import android.content.Intent;
import android.view.View;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.list.adapter.HHExpertAdapter;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertPopListView;
import pacs.app.galmenix.com.expert.search.data.HHSearchDataController;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHSearchResultAct extends HHRecyclerAct<HHExpertAdapter, HHSearchDataController> {

    public HHSearchHeaderView headerView;
    public HHExpertPopListView departPopView;

    @Override
    public HHSearchDataController createDataController() {
        return new HHSearchDataController(this, getIntent());
    }

    /**
     * Created lazily on first use and reused for later department picks.
     */
    public HHExpertPopListView getDepartPopView() {
        if(departPopView == null){
            departPopView = new HHExpertPopListView(this);
        }
        return departPopView;
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
    }

    private void onSearchResult(boolean success, String msg) {
        // The refresh indicator stops on both outcomes. A failure only shows the message and keeps
        // the current list.
        refreshLayout.setRefreshing(false);
        if (success) {
            refreshList();
        } else {
            showToast(msg);
        }
    }

    private void refreshList() {
        // If the controller returns 3 experts, the list becomes 4 items with the type 4 entry at
        // index 0, and the search header is attached. An empty result gets no leading entry and
        // shows the empty layout instead.
        if (isAdapterEmpty()) {
            List<HHExpertMultiEntity> list = dataController.getExpertSection(true);

            // item type 4 is the leading non-expert entry
            if(!list.isEmpty()){
                list.add(0, new HHExpertMultiEntity(4));
            }

            HHExpertAdapter expertAdapter = new HHExpertAdapter(list);
            expertAdapter.hiddenType(true);

            if (!list.isEmpty()) {
                expertAdapter.setHeaderView(buildHeaderView());
            } else {
                expertAdapter.setEmptyView(inflateView(R.layout.hh_search_empty_layout));
            }

            // Departments are initialised before updateHeaderDepart so the header shows the
            // selected name. headerView is only assigned in buildHeaderView, so with an empty
            // result the update does nothing.
            dataController.initSearchDepart();
            updateHeaderDepart();

            setRecyclerAdapter(expertAdapter);
        } else {
            // Later results replace the items in the existing adapter, and the header built the
            // first time stays.
            List<HHExpertMultiEntity> list = dataController.getExpertSection(true);

            if(!list.isEmpty()){
                list.add(0, new HHExpertMultiEntity(4));
            }

            adapter.submitList(list);
        }
    }

    private View buildHeaderView() {
        HHSearchHeaderView headerView = new HHSearchHeaderView(this, null);
        headerView.setSearchKey(dataController.getSearchKey());
        headerView.filterListener = new HHSearchHeaderView.OnFilterListener() {
            @Override
            public void onFilterDepart() {
                onDepartFilter();
            }

            @Override
            public void onFilterTag() {

            }
        };
        headerView.hiddenDirLayout();
        // Tapping the search bar closes this screen with RESULT_CANCELED, so the caller stays
        // open.
        headerView.searchCallback = () -> cancelAndClose();
        this.headerView = headerView;
        return headerView;
    }

    @Override
    public void onItemClick2(int position) {
        HHExpertMultiEntity item = adapter.getItem(position);
        // The leading type 4 entry opens nothing.
        if (item.getItemType() == 4) {
            return;
        }
        HHExpertInfo info = item.getExpertInfo();
        if (info != null) {
            HHExpertRoute.expertDetail(this, info, dataController.mParam,dataController.mType);
        }
    }

    @Override
    public void onRefresh() {
        dataController.search((success, error) -> onSearchResult(success,error));
    }

    public void cancelAndClose() {
        setResult(RESULT_CANCELED);
        finishNoAnimation();
    }

    private void onDepartFilter() {
        showDepartPopup();
    }

    public void onDepartSelected(int position) {
        // The controller changes first so the header reads the new name, then the list reloads.
        dataController.updateDepart(position);
        updateHeaderDepart();
        reload();
    }

    public void showDepartPopup() {
        getDepartPopView()
                .addListener(position -> onDepartSelected(position))
                .showDropDown(headerView, dataController.getDepartNames());
    }

    public void updateHeaderDepart() {
        if(headerView != null){
            headerView.bindDataForTag(dataController.getSelectDepartName(),"");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is acted on: its data is passed up and this screen closes without
        // animation.
        if(resultCode == RESULT_OK) {
            setResult(RESULT_OK,data);
            finishNoAnimation();
        }
    }
}
