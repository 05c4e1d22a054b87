/*
 * Lists a hospital's pathology groups in a two-column grid and opens the detail screen for a
 * tapped group. A refresh asks the data controller for the group list. On success the title
 * becomes the hospital name and the list is bound, or an empty message is shown. On failure an
 * error is shown.
 */
package pacs.app.galmenix.com.pathology;

import android.content.Intent;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.pathology.adapter.HHPHomeAdapter;
import pacs.app.galmenix.com.pathology.dataController.HHPathologyDC;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHPathologyHomeAct extends HHRecyclerAct<HHPHomeAdapter,HHPathologyDC> {

    @Override
    public void initView() {
        super.initView();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
    }

    @Override
    public void onItemClick2(int position) {
        String path = adapter.getItem(position).name;
        // The intent carries the hospital id, the order id and the group name as "path". The
        // detail screen's controller reads these back in its constructor.
        Intent intent = dataController.getDetailIntent(path);
        intent.setClass(this,HHPathologyDetailAct.class);
        startActivity(intent);
    }

    @Override
    public HHPathologyDC createDataController() {
        return new HHPathologyDC(this,getIntent());
    }

    private void bindHomeList() {
        setTitle(dataController.mData.hospital);
        // Returning here skips adapter setup, so an empty first result leaves no adapter attached.
        if(dataController.emptyList()) {
            showEmpty(getString(R.string.hh_pathology_empty));
            return;
        }
        // The first result creates the adapter. Later results go through submitList, so only
        // changed cells are redrawn.
        if (isAdapterEmpty()) {
            setRecyclerAdapter(new HHPHomeAdapter(dataController.mData.list));
        }else {
            adapter.submitList(dataController.mData.list);
        }
    }

    private void onHomeResult(boolean isOk, String errorMsg) {
        refreshLayout.setRefreshing(false);
        if(isOk) {
            bindHomeList();
        }else {
            showError(errorMsg);
        }
    }

    @Override
    public void onRefresh() {
        dataController.requestHome((isOK, content) -> onHomeResult(isOK, content));
    }
}
