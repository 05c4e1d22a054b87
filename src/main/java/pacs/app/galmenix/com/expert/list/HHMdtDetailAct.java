/*
 * Screen that loads an MDT group's detail through HHMdtInfoDataController and shows it as a
 * recycler list topped by an HHExpertInfoHeader, with a bottom bar of consult buttons. initData2
 * sets the header metrics and calls onRefresh, whose callback renders the list and the buttons.
 * Scrolling fades in a toolbar that starts transparent and allows pull-to-refresh only at the top.
 * Each button runs an expert check with its consult type and then forwards to the create flow. An
 * OK result from a later screen closes this one.
 */
package pacs.app.galmenix.com.expert.list;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityHhexpertDetailBinding;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.list.adapter.HHMdtInfoAdapter;
import pacs.app.galmenix.com.expert.list.dataController.HHCheckExpertDataController;
import pacs.app.galmenix.com.expert.list.dataController.HHMdtInfoDataController;
import pacs.app.galmenix.com.expert.list.entity.HHMdtMulitEntity;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertInfoHeader;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView;
import pacs.app.galmenix.com.uikit.HHCommonUI;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHMdtDetailAct extends HHRecyclerAct<HHMdtInfoAdapter, HHMdtInfoDataController>
        implements ObservableScrollViewCallbacks {

    /**
     * Set in initData2 and read by onScrollChanged: headerHeight is the scroll distance over which
     * the toolbar fades in, and headerColor is its colour at full opacity.
     */
    public int headerColor;
    public int headerHeight;

    /**
     * Inflated lazily by createBinding. initView and renderMdtInfo read their views from it.
     */
    public ActivityHhexpertDetailBinding binding14;

    /**
     * Kept so that later refreshes give new info to the same header view instead of building
     * another.
     */
    private HHExpertInfoHeader mdtHeader;

    /**
     * Of the scroll callbacks, only onScrollChanged does any work; the two motion callbacks are
     * left empty.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    @NonNull
    @Override
    public HHMdtInfoDataController createDataController() {
        return new HHMdtInfoDataController(this, getIntent());
    }

    @Override
    public ViewBinding createBinding() {
        // Inflates only once, so every later call returns the same binding and the views initView
        // stores stay tied to the displayed layout.
        if (binding14 == null){
            binding14 = ActivityHhexpertDetailBinding.inflate(getLayoutInflater());
        }

        return binding14;
    }

    @Override
    public void initView() {
        // The inherited view fields are filled from this layout's binding before super.initView()
        // runs.
        toolbar = binding14.toolbar;
        refreshLayout = binding14.refreshLayout;
        recyclerView = binding14.recyclerView;
        contentLayout = binding14.contentLayout;
        progressLayout = binding14.progressLayout;

        super.initView();

        recyclerView.addItemDecoration(HHCommonUI.getRecyclerDiver(this));

        setSupportActionBar(toolbar);
        initActionBar();
        // Toolbar background and title both start fully transparent. onScrollChanged then raises
        // their alpha as the list scrolls.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.transparent));
        ((ObservableRecyclerView)recyclerView).setScrollViewCallbacks(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // Must be set before any scroll event, because onScrollChanged divides by headerHeight.
        headerHeight = HHAppUtils.dip2px(120, this);
        headerColor = ContextCompat.getColor(this, R.color.hh_expert_header_blue);
        // Starts the first load. Later pull-to-refresh gestures call the same method.
        onRefresh();
    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Pull-to-refresh is on only while the list sits at the very top, so it does not compete
        // with an upward scroll.
        refreshLayout.setEnabled(scrollY == 0);
        // Fade fraction, capped at 1. If headerHeight is 240, scrollY 120 gives 0.5 and scrollY
        // 300 gives min(1, 1.25) = 1.
        float alpha = Math.min(1, (float) scrollY / headerHeight);

        toolbar.setBackgroundColor(HHAppUtils.getColorWithAlpha(alpha, headerColor));
        int titleColor = ContextCompat.getColor(this, android.R.color.white);
        // The title fades from transparent to white, using the same alpha as the background.
        toolbar.setTitleTextColor(HHAppUtils.getColorWithAlpha(alpha, titleColor));
    }

    @Override
    public void onRefresh() {
        dataController.mdtDetail(this::onMdtDetailLoaded);
    }

    /**
     * Both success and failure stop the refresh spinner first. Only success renders data; failure
     * shows the error text.
     */
    private void onMdtDetailLoaded(boolean success, String error) {
        refreshLayout.setRefreshing(false);
        if (success) {
            renderMdtInfo();
        } else {
            showError(error);
        }
    }

    private void renderMdtInfo() {
        // Built from the loaded groupBase and used for both the header and the bottom buttons.
        HHExpertInfo info = new HHExpertInfo(dataController.mData.groupBase);
        List<HHMdtMulitEntity> items = dataController.getMdtInfo();
        // item type 3 is the header row
        items.add(0, new HHMdtMulitEntity(3));

        // The adapter and its header are built on the first load only. Later loads submit the
        // new list and give the same header the new info.
        if (isAdapterEmpty()) {
            HHMdtInfoAdapter infoAdapter = new HHMdtInfoAdapter(items);
            HHExpertInfoHeader header = new HHExpertInfoHeader(this);
            mdtHeader = header;
            header.setData(info);
            infoAdapter.setHeaderView(header);
            setRecyclerAdapter(infoAdapter);
        } else {
            mdtHeader.setData(info);
            adapter.submitList(items);
        }
        // When the expert is offline, the consultation button stays visible but disabled and shows
        // statusDesc, and the other two buttons are hidden. When online, each of the other buttons
        // appears only if its type-view flag is true.
        binding14.consultationBtn.setEnabled(info.online);
        binding14.consultationBtn.setVisibility(View.VISIBLE);
        if (!info.online) {
            binding14.consultationBtn.setText(info.statusDesc);
            binding14.feidaoBtn.setVisibility(View.GONE);
            binding14.videoBtn.setVisibility(View.GONE);
        } else {
            HHExpertTypeView.TypeViewModel viewModel = info.getTypeViewmodel();
            binding14.feidaoBtn.setVisibility(viewModel.feidao.get() ? View.VISIBLE : View.GONE);
            binding14.videoBtn.setVisibility(viewModel.video.get() ? View.VISIBLE : View.GONE);
        }
        // The bottom bar stays hidden until a load succeeds.
        binding14.bottomLayout.setVisibility(View.VISIBLE);

    }

    public void feidaoClick(View view) {
        checkExpert2("feidao");
    }

    public void videoClick(View view) {
        checkExpert2("video");
    }

    public void consultationClick(View view) {
        checkExpert2("normal");
    }

    @Override
    public void onItemClick2(int position) {
        HHMdtMulitEntity entity = adapter.getItem(position);
        // Taps on the header row, and on rows that have no expert info, do nothing.
        if (entity == null || entity.getItemType() == 3) return;
        HHExpertInfo info = entity.expertInfo;
        if (info == null) return;
        HHExpertRoute.expertDetail(this, info, dataController.mParam, null);
    }

    /**
     * The button passes its consult type string. The check rebuilds expert info from the current
     * groupBase and sends it with the order id, then reports back through onExpertChecked.
     */
    private void checkExpert2(String consultType) {
        HHExpertInfo info = new HHExpertInfo(dataController.mData.groupBase);
        new HHCheckExpertDataController(this).checkExpert(info, dataController.getOrderId(), consultType, this::onExpertChecked);
    }

    public final void onExpertChecked(HHCheckExpertModel model, String expertId) {
        forwardToCreate(model, expertId);
    }

    private void forwardToCreate(HHCheckExpertModel model, String expertId) {
        // Stamps the old order id onto the checked model before routing to the create screen.
        model.oldOrderId = dataController.getOldOrderId();
        HHExpertRoute.forward2Create(this, model, expertId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With RESULT_OK, request 1001 passes back OK without data and request 1002 passes back
        // the returned intent. Any other request code still finishes the screen without setting a
        // result here. Results other than OK leave the screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                setResult(RESULT_OK);
            } else if (requestCode == 1002) {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

}
