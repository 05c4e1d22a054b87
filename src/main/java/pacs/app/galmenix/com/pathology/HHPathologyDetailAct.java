/*
 * Shows the contents of one pathology group picked on the home screen, and opens the map page for
 * a tapped entry. The data controller reads its path from this activity's intent. A refresh asks
 * the controller for the group list and binds it. A tap asks for that entry's detail and passes it
 * to the map activity.
 */
package pacs.app.galmenix.com.pathology;

import android.content.Intent;

import pacs.app.galmenix.com.pathology.adapter.HHPDetailAdapter;
import pacs.app.galmenix.com.pathology.dataController.HHPathologyDC;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHPathologyDetailAct extends HHRecyclerAct<HHPDetailAdapter,HHPathologyDC> {

    @Override
    public void initView() {
        super.initView();
        addDivider();
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
        setTitle(dataController.mPath);
    }


    @Override
    public void onItemClick2(int position) {
        // The tapped entry's name is both the detail request key and the map page's title.
        String path = adapter.getItem(position).name;
        showProgressWithLabel(null);
        dataController.requestPathDetail(adapter.getItem(position).name, (isOk, errorMsg) -> {
            // The progress indicator is dismissed on both outcomes before the result is acted on.
            dismissProgress();
            if(isOk) {
                openMap(path);
            }else {
                showToast(errorMsg);
            }
        });
    }

    public final void openMap(String path) {
        Intent intent = new Intent(this, HHPathologyMapAct.class);
        // The controller stores mPDetailModel before it reports success, so this is the detail
        // that was just loaded.
        intent.putExtra("data",dataController.mPDetailModel);
        intent.putExtra("title",path);
        startActivity(intent);
    }

    @Override
    public HHPathologyDC createDataController() {
        return new HHPathologyDC(this,getIntent());
    }

    private void bindDetailList() {
        // The first result creates the adapter. Later results go through submitList, so only
        // changed rows are redrawn.
        if(isAdapterEmpty()) {
            setRecyclerAdapter(new HHPDetailAdapter(dataController.mData.list));
        }else {
            adapter.submitList(dataController.mData.list);
        }
    }

    private void onDetailGroupResult(boolean isOk, String errorMsg) {
        refreshLayout.setRefreshing(false);
        if(isOk) {
            bindDetailList();
        }else {
            showError(errorMsg);
        }
    }

    @Override
    public void onRefresh() {
        dataController.requestGroupDetail((isOK, content) -> onDetailGroupResult(isOK, content));
    }
}
