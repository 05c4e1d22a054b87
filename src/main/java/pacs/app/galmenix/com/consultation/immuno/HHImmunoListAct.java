/*
 * Lets the user pick HHImmunoTag items from a sectioned list that has a side letter index and a
 * bar showing the selected count and total price. initView wires the views, initData2 reloads, and
 * onRefresh asks HHImmunoListDC for the list, which onImmunoListLoaded turns into a new or updated
 * adapter. The adapter holds the selection, and each change calls refreshSelectedInfo to redraw
 * the bar. onFinish returns the selected map under the "data" extra with RESULT_OK.
 */
package pacs.app.galmenix.com.consultation.immuno;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.chad.library.adapter4.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.immuno.adapter.HHImmunoListAdapter;
import pacs.app.galmenix.com.consultation.immuno.data.HHImmunoListDC;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.immuno.entity.HHImmunoSection;
import pacs.app.galmenix.com.consultation.immuno.widget.HHSelectedPop;
import pacs.app.galmenix.com.consultation.immuno.widget.ImmunoSelectedViewModel;
import pacs.app.galmenix.com.databinding.HhImmunoListLayoutBinding;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHImmunoListAct extends HHRecyclerAct<HHImmunoListAdapter, HHImmunoListDC> {

    /**
     * Filled by createBinding and read in initView, showSelectedPop and onFinish.
     */
    public HhImmunoListLayoutBinding binding;

    /**
     * Bound to selectedView in initView; refreshSelectedInfo writes its count, price and title.
     */
    public final ImmunoSelectedViewModel selectedViewModel = new ImmunoSelectedViewModel();

    private void updateAdapter() {
        // The first load builds the adapter with dataController.mSelected as the starting
        // selection and refreshSelectedInfo as its change callback; later loads only resubmit the
        // list.
        if (isAdapterEmpty()) {
            HHImmunoListAdapter listAdapter = new HHImmunoListAdapter(dataController.getShowList(), this::refreshSelectedInfo);
            listAdapter.setOnItemClickListener(this::onItemClick);
            listAdapter.initSelected(dataController.mSelected);
            setRecyclerAdapter(listAdapter);
            // Fills the bar for the starting selection before any tap.
            refreshSelectedInfo();
        } else {
            adapter.submitList(dataController.getShowList());
        }
    }

    private void onItemClick(BaseQuickAdapter adp, View view, int position) {
        // Row clicks redraw the row, as onItemClick(int) does.
        adapter.clickItem(position, true);
    }

    private void onSelectedClick(View v) {
        showSelectedPop();
    }

    private void scrollToPosition(int position) {
        if (recyclerView.getLayoutManager() != null) {
            // The cast assumes a LinearLayoutManager, and offset 0 puts the target row at the top.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onItemClick2(int position) {
        if (adapter != null) {
            adapter.clickItem(position, true);
        }
    }

    /**
     * One listener instance is reused for each refresh.
     */
    public final HHDataControllerListener listener = this::onImmunoListLoaded;

    @Override
    public HHImmunoListDC createDataController() {
        return new HHImmunoListDC(this, getIntent());
    }

    public final void onImmunoListLoaded(boolean success, String msg){
        stopRefresh();
        if (success) {
            updateAdapter();
        } else {
            // On failure the message goes to showEmpty instead of the list.
            showEmpty(msg);
        }
    }

    public final void scrollToIndex(String text) {
        if (adapter != null) {
            List<HHImmunoSection> list = adapter.getItems();
            for (HHImmunoSection model : list) {
                // Only header rows whose title equals the chosen index text count, and the first
                // match wins; for example, "C" scrolls to the header titled "C", and a letter with
                // no header does nothing.
                if (model.header && TextUtils.equals(model.title, text)) {
                    scrollToPosition(list.indexOf(model));
                    return;
                }
            }
        }
    }

    public final void removeSelectedItem(String keys) {
        if (adapter != null) {
            // The key comes from the popup's remove callback, and the bar is redrawn afterwards.
            adapter.del(keys);
            refreshSelectedInfo();
        }
    }

    public final void showSelectedPop() {
        if (adapter == null) {
            return;
        }
        HashMap<String, HHImmunoTag> selected = adapter.getSelectedItems();
        // The popup opens only when something is selected.
        if (selected.isEmpty()) {
            return;
        }
        // Removing an item in the popup goes through removeSelectedItem, so the list and bar stay
        // in step.
        HHSelectedPop pop = new HHSelectedPop(getApplicationContext(), this::removeSelectedItem);
        pop.show(binding.selectedView, dataController.getSelectedItems(selected));
    }

    public final void refreshSelectedInfo() {
        HashMap<String, HHImmunoTag> map = adapter.getSelectedItems();
        float price = 0;
        // Prices are summed as a float and then truncated, so 12.5 and 30.8 give 43.3, which shows
        // as 43.
        for (HHImmunoTag model : map.values()) {
            price += model.price;
        }
        selectedViewModel.selectedCount.set(map.size());
        selectedViewModel.totalPrice.set((int) price);
        // The title shows mData.baseServicePrice truncated to an int.
        selectedViewModel.title.set(getString(R.string.hh_immuno_base_price_notify, String.valueOf((int) dataController.mData.baseServicePrice)));
    }

    public void onFinish(View v) {
        // Without an adapter the screen closes with no result set.
        if (adapter != null) {
            Intent data = new Intent();
            // A HashMap is Serializable, so the whole selection is passed as a single extra.
            data.putExtra("data", adapter.getSelectedItems());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void onRefresh() {
        dataController.requestImmunoList(listener);
    }

    @Override
    public ViewBinding createBinding() {
        if (binding == null) {
            binding = HhImmunoListLayoutBinding.inflate(getLayoutInflater());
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
        // The base-class view fields are set from this layout before super.initView() runs.
        toolbar = binding.toolbarLayout.toolbar;
        refreshLayout = binding.swipeLayout;
        recyclerView = binding.recyclerView;
        contentLayout = binding.wrapperLayout;
        super.initView();
        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));
        selectedViewModel.onClickListener = this::onSelectedClick;
        binding.selectedView.bindData(selectedViewModel);
        // The index bar passes the chosen letter to scrollToIndex.
        binding.sideIndexBar.setOnSelectIndexItemListener(this::scrollToIndex);
        // 27 entries, A to Z plus "#", each matched against header titles in scrollToIndex.
        binding.sideIndexBar.setIndexItems("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");//若不使用侧边索引栏可不设置
    }
}
