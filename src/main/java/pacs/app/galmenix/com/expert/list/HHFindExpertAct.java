/*
 * Lists experts, with a header for tags, departments and a banner. A refresh first loads
 * departments through a second controller when the data controller needs them, and then loads
 * experts. The first expert result builds the adapter and header; later results only swap the
 * list. Tag taps, department picks and a confirmed provider-type change reload or filter the list.
 * Every list shown gets an entity of type 4 at the top, and taps on that row are ignored.
 */
package pacs.app.galmenix.com.expert.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.list.adapter.HHExpertAdapter;
import pacs.app.galmenix.com.expert.list.dataController.HHDepartDC;
import pacs.app.galmenix.com.expert.list.dataController.HHFindExpertDC;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertHomeHeader;
import pacs.app.galmenix.com.expert.list.view.HHExpertPopListView;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;
import pacs.app.galmenix.com.uikit.tagView.Tag;
import pacs.app.galmenix.com.utils.HHDisplayHelper;

public class HHFindExpertAct extends HHRecyclerAct<HHExpertAdapter, HHFindExpertDC> implements HHExpertHomeHeader.OnHeaderClickListener {

    public HHExpertHomeHeader homeHeader;
    /**
     * Created with the main controller, so it exists before the first refresh asks for
     * departments.
     */
    public HHDepartDC departController;
    /**
     * Measured in initView and used as the header offset below the status bar.
     */
    public int statusBarHeight = 0;
    /**
     * Created on first use and reused for every later menu tap.
     */
    public HHExpertPopListView popList;

    public final HHDataControllerListener deptResultListener = this::onDeptListResult;

    public final HHDataControllerListener expertListResultListener = this::onExpertListResult;

    @Override
    public HHFindExpertDC createDataController() {
        departController = new HHDepartDC(this);
        return new HHFindExpertDC(this, getIntent());
    }

    @Override
    public void onItemClick2(int position) {
        // The adapter is null until the first expert result arrives.
        if (adapter == null) {
            return;
        }
        HHExpertMultiEntity entity = adapter.getItem(position);
        if (entity.getItemType() == 4) {
            return;
        }
        // Entities that carry no expert info cannot be opened, so taps on them are ignored.
        HHExpertInfo info = entity.getExpertInfo();
        if (info == null) {
            return;
        }

        HHExpertRoute.expertDetail(this, info, dataController.mParam, dataController.mType);
    }

    public final void showAllExperts() {
        // Asks for the list with the true flag when more is tapped, then puts the type-4 row back
        // at the top.
        List<HHExpertMultiEntity> list = dataController.getExpertSection(true);
        list.add(0, new HHExpertMultiEntity(4));
        this.adapter.submitList(list);
    }

    private void showExpertList() {
        // Local tags are added before the sections are built, so the header's tags include them.
        dataController.addLocalTag();
        List<HHExpertMultiEntity> data = dataController.getExpertSection(false);
        data.add(0, new HHExpertMultiEntity(4));
        // Only the first load creates the adapter, header and more-click listener. Later loads
        // only send new data, so the header and listeners stay in place.
        if (isAdapterEmpty()) {
            HHExpertAdapter adapter = new HHExpertAdapter(data);
            adapter.hiddenType(dataController.haveType());
            initHeader();
            adapter.setHeaderView(homeHeader);
            adapter.addOnItemChildClickListener(R.id.more, new BaseQuickAdapter.OnItemChildClickListener<HHExpertMultiEntity>() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<HHExpertMultiEntity, ?> adapter, @NonNull View view, int position) {
                    showAllExperts();
                }
            });
            setRecyclerAdapter(adapter);
        } else {
            this.adapter.submitList(data);
        }

        showContent();
        homeHeader.setTags(dataController.mTags);
        homeHeader.setupBannerView(dataController.getBannerList());
    }

    public final void initHeader() {
        homeHeader = new HHExpertHomeHeader(this, null);
        homeHeader.setOffset(statusBarHeight);

        // When the switch is hidden, department data is never read. Otherwise the header shows the
        // department controller's list.
        if (dataController.hiddenSwitch()) {
            homeHeader.hiddenSwitch();
        } else {
            homeHeader.setData(departController.mData.deptList);
        }
        homeHeader.setListener(this);
        homeHeader.showDepartSelect(true);
    }

    @Override
    public void onSearch() {
        Log.e("HHFindExpertAct-----","onSearch");
        HHExpertRoute.search(this, dataController.mParam, dataController.mType);
    }

    /**
     * Tags can only be tapped from the header, which is created together with the adapter, so the
     * adapter exists here.
     */
    public final void onSearchResult(boolean result, String msg) {
        refreshLayout.setRefreshing(false);
        if (result) {
            List<HHExpertMultiEntity> data = dataController.getExpertSection(false);
            data.add(0, new HHExpertMultiEntity(4));
            this.adapter.submitList(data);
        } else {
            showToast(msg);
        }
    }

    public final void searchByTag(String tag, long tagId) {
        refreshLayout.setRefreshing(true);
        dataController.searchExpertByTag(tagId, tag, this::onSearchResult);
    }

    public final void onTypeChangeConfirmed(String type, DialogInterface dialog, int which) {
        // The type is updated first, so both the title and the reload use the new type.
        dataController.updateType(type);
        setTitle(dataController.getTitleRes());
        reload();
    }

    public final void showChangeProviderDialog(final String selectType) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(R.string.hh_change_provide_tips)
                .setNegativeButton(R.string.hh_cancel, null)
                .setPositiveButton(R.string.hh_change_provide_sure,
                        (dialog, which) -> onTypeChangeConfirmed(selectType, dialog, which)).show();
    }

    public final void onProvideTypeSelected(int position) {
        // The popup closes first. An empty type or the current type does nothing, so no dialog
        // appears when nothing would change.
        this.popList.dismiss();
        String type = HHProvideType.getTypeByPosition(position);
        if (TextUtils.isEmpty(type) || TextUtils.equals(type, dataController.mType)) {
            return;
        }
        showChangeProviderDialog(type);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (dataController != null && !dataController.hiddenSwitch() && dataController.haveType()) {
            // The item is removed before inflating, because otherwise each menu preparation would
            // add another copy.
            menu.removeItem(R.id.action_change);
            getMenuInflater().inflate(R.menu.hh_change_provide_type, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (R.id.action_change == id) {
            showProvideTypePop();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showProvideTypePop() {
        if (popList == null) {
            popList = new HHExpertPopListView(this, R.layout.hh_pop_list_auto);
            popList.setAuto();
            popList.addListener(this::onProvideTypeSelected);
        }
        // The list is rebuilt on every show. The picked position goes to
        // HHProvideType.getTypeByPosition, so entries are read by their index.
        ArrayList<String> list = Lists.newArrayList(getResources().getStringArray(R.array.hh_provideType_group_only));
        popList.show(toolbar, list);
    }

    private void onDeptListResult(boolean result, String msg) {
        if (result) {
            // The default department is applied before the expert request, so the first list is
            // filtered by it.
            dataController.updateDeptList(departController.getDefaultModel());
            requestExpertList2();
        } else {
            // The spinner is stopped here only on failure. On success the expert result stops it.
            refreshLayout.setRefreshing(false);
            showError(msg);
        }
    }

    private void onExpertListResult(boolean result, String msg) {
        refreshLayout.setRefreshing(false);
        if (result) {
            showExpertList();
        } else {
            showError(msg);
        }
    }

    public final void requestExpertList2() {
        dataController.requestExpertList(expertListResultListener);
    }

    @Override
    public void onRefresh() {
        // The department load runs only when needed, and it then leads into the expert request
        // through deptResultListener.
        boolean needRequestDeptList = dataController.needLoadDeptList();
        if (needRequestDeptList) {
            departController.requestAllDept(dataController.mType, deptResultListener);
        } else {
            requestExpertList2();
        }
    }

    @Override
    public void onTag(Tag tag) {
        long tagId = tag.id;
        // Any other id filters by the tag's text and id instead of reloading.
        if (tagId == 0) {
            //点击全部
            reload();
        } else {
            searchByTag(tag.text, tagId);
        }
    }

    @Override
    public void onDepart(HHDeptModel model) {
        // A department pick narrows the list and reloads it.
        dataController.updateDeptList(model);
        reload();
    }

    @Override
    public void initData2() {
        super.initData2();
        reload();
        // The title follows the current type from the controller.
        setTitle(dataController.getTitleRes());
    }

    @Override
    public void initView() {
        super.initView();
        statusBarHeight = HHDisplayHelper.getStatusBarHeight(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from a later screen is passed back and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
