/*
 * Shows one expert's details and the action buttons for asking that expert. onRefresh loads the
 * detail through the data controller. On success the list is rebuilt with an info header row and
 * the bottom buttons are set up. The toolbar fades from transparent to the header colour as the
 * list scrolls. A button tap checks the chosen type and then goes to the create screen. Button
 * visibility and click handling follow the same order of priority: server-supplied buttons first,
 * then a type already chosen, then the expert's own type flags.
 */
package pacs.app.galmenix.com.expert.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHExpButtonItemModel;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.databinding.ActivityHhexpertDetailBinding;
import pacs.app.galmenix.com.expert.HHExpertRoute;
import pacs.app.galmenix.com.expert.list.adapter.HHExpertInfoAdapter;
import pacs.app.galmenix.com.expert.list.dataController.HHCheckExpertDataController;
import pacs.app.galmenix.com.expert.list.dataController.HHExpertDetailDataController;
import pacs.app.galmenix.com.expert.list.entity.HHExpertDetailSection;
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.view.HHExpertInfoHeader;
import pacs.app.galmenix.com.expert.list.view.HHExpertTypeView;
import pacs.app.galmenix.com.uikit.HHRecyclerAct;

public class HHExpertDetailAct extends HHRecyclerAct<HHExpertInfoAdapter, HHExpertDetailDataController> implements ObservableScrollViewCallbacks {
    public int headerColor; //header背景颜色
    /**
     * Set in initData2 to 120dp in pixels; the scroll distance over which the toolbar becomes
     * fully opaque.
     */
    public int scrollThreshold; //颜色渐变阈值

    /**
     * Created once, so every refresh passes the same listener.
     */
    public final HHDataControllerListener resultListener = this::onExpertLoaded;
    public ActivityHhexpertDetailBinding binding;

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Pull-to-refresh works only when the list is at the very top, so a pull does not fight
        // with scrolling.
        refreshLayout.setEnabled(scrollY == 0);
        // For example, with a 360px threshold (120dp at density 3), scrollY 180 gives a ratio of
        // 0.5 for a half-opaque toolbar. Anything past 360 is held at 1.
        float ratio = (float) scrollY / scrollThreshold;
        ratio = Math.min(1, ratio);
        // The background and the white title text use the same alpha, so the title appears
        // together with the bar.
        toolbar.setBackgroundColor(HHAppUtils.getColorWithAlpha(ratio, headerColor));

        int white = ContextCompat.getColor(this, android.R.color.white);
        int titleColor = HHAppUtils.getColorWithAlpha(ratio, white);
        toolbar.setTitleTextColor(titleColor);
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    private void showExpertDetail() {
        List<HHExpertDetailSection> list = new ArrayList<>();
        // This placeholder section comes before the detail sections and fills the first row, where
        // the info header goes.
        list.add(new HHExpertDetailSection(true, "", 0));
        list.addAll(dataController.getDetailList());

        HHExpertInfo info = new HHExpertInfo(dataController.mData);
        HHExpertInfoAdapter adapter = new HHExpertInfoAdapter(list);
        // Rows of view type 0 are built as an HHExpertInfoHeader and bound to info, which is taken
        // once from the loaded data.
        adapter.addItemType(0, new BaseMultiItemAdapter.OnMultiItemAdapterListener<HHExpertDetailSection, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreate(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                HHExpertInfoHeader header = new HHExpertInfoHeader(HHExpertDetailAct.this);
                return new QuickViewHolder(header);
            }

            @Override
            public void onBind(@NonNull RecyclerView.ViewHolder holder, int position, HHExpertDetailSection hhExpertDetailSection) {
                HHExpertInfoHeader headerView = (HHExpertInfoHeader) holder.itemView;
                headerView.setData(info);
            }

        });
        setRecyclerAdapter(adapter);

        toolbar.setTitle(dataController.mData.name);
        // An offline expert gets a disabled button showing the status text. Only an online expert
        // goes through updateButtons.
        binding.consultationBtn.setEnabled(info.online);
        if (!info.online) {
            binding.consultationBtn.setText(info.statusDesc);
            binding.consultationBtn.setVisibility(View.VISIBLE);
        } else {
            updateButtons(info);
        }
        // The bottom bar stays hidden until the data has loaded.
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public HHExpertDetailDataController createDataController() {
        return new HHExpertDetailDataController(this, getIntent());
    }

    @Override
    public ViewBinding createBinding() {
        // Reuses an existing binding, so repeated calls return the same inflated views. initView
        // dereferences binding, so this must have run before it.
        binding = binding == null ? ActivityHhexpertDetailBinding.inflate(getLayoutInflater()) : binding;
        return binding;
    }

    @Override
    public void initView() {
        // The base-class view fields are taken from this layout before super.initView, because the
        // base setup works on them.
        toolbar = binding.toolbar;
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        contentLayout = binding.contentLayout;
        progressLayout = binding.progressLayout;
        super.initView();
        setupToolbar(toolbar);
        setTitle("");
        // The toolbar starts fully transparent; onScrollChanged fades it in.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, android.R.color.transparent));
        // This cast needs the layout's list to be an ObservableRecyclerView. Otherwise it throws
        // ClassCastException.
        ObservableRecyclerView observableRecyclerView = (ObservableRecyclerView) recyclerView;
        observableRecyclerView.setScrollViewCallbacks(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void initData2() {
        super.initData2();
        // The threshold and colour are set before the first load, so onScrollChanged has them
        // ready.
        scrollThreshold = HHAppUtils.dip2px(120, this);
        headerColor = ContextCompat.getColor(this, R.color.hh_expert_header_blue);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        dataController.expertDetail(resultListener);
    }

    private void onExpertLoaded(boolean result, String msg) {
        // The refresh spinner stops on both success and failure.
        refreshLayout.setRefreshing(false);
        if (result) {
            showExpertDetail();
        } else {
            showError(msg);
        }
    }

    private void forwardToCreate(HHCheckExpertModel model, String expertId) {
        // The old order id from the controller goes into the model before moving on to the create
        // screen.
        model.oldOrderId = dataController.getOldOrderId();
        HHExpertRoute.forward2Create(this, model, expertId);
    }

    public final void checkExpertType(String type) {
        // A new check controller is made for each tap. Its callback hands over the model and
        // expert id so the next screen can open.
        HHCheckExpertDataController checkExpertDataController = new HHCheckExpertDataController(this);
        checkExpertDataController.checkExpert(new HHExpertInfo(dataController.mData),
                dataController.getOrderId(), type, (model, expertId) -> forwardToCreate(model, expertId));
    }

    @Override
    public void onItemClick2(int position) {

    }

    /**
     * This and showGeneTestButton both reuse the consultation button with the same text, rather
     * than having buttons of their own.
     */
    public final void showImmunoButton() {
        binding.consultationBtn.setText(R.string.hh_create_for_check_btn);
        binding.consultationBtn.setVisibility(View.VISIBLE);
    }

    public final void showGeneTestButton() {
        binding.consultationBtn.setText(R.string.hh_create_for_check_btn);
        binding.consultationBtn.setVisibility(View.VISIBLE);
    }

    public final void showExpertButtons(List<HHExpButtonItemModel> list) {
        // Server-supplied buttons replace the type buttons. Only the first item's title is shown,
        // so the list must not be empty.
        binding.consultationBtn.setVisibility(View.VISIBLE);
        binding.feidaoBtn.setVisibility(View.GONE);
        binding.videoBtn.setVisibility(View.GONE);
        binding.caseRecordBtn.setVisibility(View.GONE);
        HHExpButtonItemModel itemModel = list.get(0);
        binding.consultationBtn.setText(itemModel.title);
    }

    public final void updateButtons(HHExpertInfo info) {
        // Order of priority: server buttons, then the expert's own type flags when no type was
        // chosen, then only the button for the chosen type.
        if (info.hasExpertButtons()) {
            showExpertButtons(info.buttonList);
            return;
        }
        if (!dataController.haveSelectType()) {
            HHExpertTypeView.TypeViewModel typeModel = info.getTypeViewmodel();
            binding.consultationBtn.setVisibility(bool2Visible(typeModel.normal.get()));
            binding.feidaoBtn.setVisibility(bool2Visible(typeModel.feidao.get()));
            binding.videoBtn.setVisibility(bool2Visible(typeModel.video.get()));
            binding.caseRecordBtn.setVisibility(bool2Visible(typeModel.caseRecord.get()));
            // Immuno or gene-test flags make the consultation button visible and change its text,
            // even when the normal flag hid it just before.
            if (typeModel.immuno.get()) {
                showImmunoButton();
            }
            if (typeModel.geneTest.get()) {
                //基因检测
                showGeneTestButton();
            }
            return;
        }

        // This branch only makes one button visible and leaves the others as they were. A type
        // string not listed here changes nothing.
        switch (dataController.mType) {
            case "normal":
                binding.consultationBtn.setVisibility(View.VISIBLE);
                break;
            case "feidao":
                binding.feidaoBtn.setVisibility(View.VISIBLE);
                break;
            case "video":
                binding.videoBtn.setVisibility(View.VISIBLE);
                break;
            case "shuzhong_bingli":
                binding.caseRecordBtn.setVisibility(View.VISIBLE);
                break;
            case "gene_test":
                //基因检测
                showGeneTestButton();
                break;
            case "immuno":
                //免疫靶标检测
                showImmunoButton();
                break;
        }
    }

    private int bool2Visible(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    public void consultationClick(View v) {
        //显示按钮接口
        if (dataController.mData.hasExpertButtons()) {
            //FIXME: only first button used
            HHExpButtonItemModel itemModel = dataController.mData.buttonList.get(0);
            HHBrowser.web(this, itemModel.url, itemModel.title);
            return;
        }
        if (dataController.haveSelectType()) {
            checkExpertType(dataController.mType);
            return;
        }
        // With no type chosen, the expert's normal type is worked out from the type view model.
        HHExpertInfo info = new HHExpertInfo(dataController.mData);
        HHExpertTypeView.TypeViewModel model = info.getTypeViewmodel();
        String type = model.getNormalType();
        checkExpertType(type);
    }

    public void feidaoClick(View v) {
        // These fixed type strings match the case labels in updateButtons.
        checkExpertType("feidao");
    }

    public void shuzongClick(View v) {
        checkExpertType("shuzhong_bingli");
    }

    public void videoClick(View v) {
        checkExpertType("video");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from a later screen is passed back and this screen closes without an
        // animation.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishNoAnimation();
        }
    }

}
