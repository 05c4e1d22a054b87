/*
 * Shows the user's current inner consultations in sections and keeps them up to date. Refresh
 * requests the list through the inner data controller, and onListLoaded builds the adapter the
 * first time, then submits converted sections afterwards. The screen registers with the default
 * EventBus in initData2 and unregisters in onDestroy. While registered, it applies non-normal list
 * events to the adapter's items in place. Tapping a draft loads its detail and then opens the
 * inner editor, other rows open the detail, and the menu's new item starts inner creation.
 */
package pacs.app.galmenix.com.consultation.inner;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.adapter.HHConsultationListAdapter;
import pacs.app.galmenix.com.consultation.constants.HHGroup;
import pacs.app.galmenix.com.consultation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.consultation.event.HHListEvent;
import pacs.app.galmenix.com.consultation.inner.data.HHInnerDataController;
import pacs.app.galmenix.com.consultation.model.HHConsListSectionModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.consultation.viewModel.HHConsListViewModel;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHInnerListAct extends HHRecyclerAct<HHConsultationListAdapter, HHInnerDataController> {

    /**
     * One listener built in the constructor and reused for every list request.
     */
    public final HHDataControllerListener dataListener;

    @Override
    public void initView() {
        super.initView();
        addDivider();
    }

    @Override
    public void initData2() {
        super.initData2();
        // Registered here and unregistered in onDestroy; between the two, handleEvent receives
        // list events on the main thread.
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    public HHInnerDataController createDataController() {
        return new HHInnerDataController(getApplicationContext());
    }

    public HHInnerListAct() {
        dataListener = this::onListLoaded;
    }

    @Override
    public void onRefresh() {
        dataController.requestList(dataListener);
    }

    private void updateList() {
        // Sections are rebuilt from the controller data on each successful load.
        ArrayList<HHConsListSectionModel> items = HHConsListViewModel.convertInner(dataController.mData);
        if (isAdapterEmpty()) {
            HHConsultationListAdapter listAdapter = new HHConsultationListAdapter(items);
            // A section header's more button opens the history screen; rows open through onItemClick2.
            listAdapter.addOnItemChildClickListener(R.id.more, (adapter, view, position) -> openHistory(adapter, view, position));
            setRecyclerAdapter(listAdapter);
        } else {
            adapter.submitList(items);
        }
    }

    @Override
    public void onItemClick2(int position) {
        // Positions whose section has no data item are ignored; a draft needs its full detail
        // loaded before editing, while any other row goes straight to the detail screen.
        HHConsListSectionModel section = adapter.getItem(position);
        HHConsListViewModel item = section.data;
        if (null == item) return;
        boolean isDraft = item.isDraft();
        String orderId = item.orderId;
        if (isDraft) {
            editDraft(orderId);
        } else {
            HHConsultationRoute.innerDetail(this, orderId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (R.id.action_new == id) {
            // The new action opens inner creation; any other item falls through to the superclass.
            HHConsultationRoute.createInner(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void openHistory(BaseQuickAdapter adapter, View view, int position) {
        HHConsultationRoute.innerHistory(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData2, so a destroyed screen stops
        // receiving list events.
        EventBus.getDefault().unregister(this);
    }

    public final void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(final HHListEvent event) {
        // Normal-source events are skipped, and so is any event before the adapter exists, since
        // there are no items to update yet.
        if (event == null || event.fromNormal() || isAdapterEmpty()) {
            return;
        }
        // 更新列表数据及显示
        boolean start = HHConsListViewModel.updateSection((ArrayList) adapter.getItems(), event, this,
                HHGroup.innerRequest);
        // Every row is redrawn because updateSection can change, move or remove any section.
        adapter.notifyDataSetChanged();

        // 分组有变化时滚动到顶部
        if (start) {
            // When updateSection returns true, scrollToTop is posted with a 10 ms delay rather
            // than called at once, so the change notified above is handled first.
            recyclerView.postDelayed(this::scrollToTop, 10);
        }
    }

    public final void onListLoaded(boolean suc, String msg) {
        // The spinner is stopped on both outcomes, and a failure only shows the message.
        refreshLayout.setRefreshing(false);
        if (suc) {
            updateList();
        } else {
            showToast(msg);
        }
    }

    public final void editDraft(String orderId) {
        showProgress();
        // A new detail controller is made for each draft tap, and the lambda passes it on so
        // onDetailLoaded can read its data.
        HHConsulationDetailController controller = new HHConsulationDetailController(orderId,
                getApplicationContext());
        controller.requestDetail((suc, msg) -> onDetailLoaded(controller, suc, msg));
    }

    public final void onDetailLoaded(final HHConsulationDetailController controller, boolean suc, String msg) {
        // The progress shown by editDraft is dismissed whether the load succeeded or not.
        dismissProgress();
        if (suc) {
            // The controller's data is cast to the detail model to reach the order handed to the
            // inner editor.
            HHConsultationRoute.editInner(this, ((HHConsulationDetailModel)controller.mData).order);
        } else {
            showToast(msg);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The create menu is inflated only when it is not already in the menu.
        if (menu.findItem(R.id.action_new) == null) {
            inflater.inflate(R.menu.hh_inner_create, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
