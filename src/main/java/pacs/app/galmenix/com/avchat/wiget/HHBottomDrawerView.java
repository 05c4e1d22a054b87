/*
 * A bottom drawer that lists consultation details and adds the patient's recent images on top once
 * they load. setData builds a data source from the consultation model and fills the list. onOpen
 * then requests the nearby images; when any arrive, setNearlyImage rebuilds the list from the same
 * source with an image header and an image row in front. Because setNearlyImage reads the data
 * source, setData must run before onOpen's request completes.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.data.HHAvChatNearlyImgApi;
import pacs.app.galmenix.com.avchat.data.model.HHChatNearlyImgModel;
import pacs.app.galmenix.com.avchat.wiget.adapter.HHBottomDrawerAdapter;
import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerMultiEntity;
import pacs.app.galmenix.com.avchat.wiget.module.HHBottomDrawerViewModel;
import pacs.app.galmenix.com.consultation.detail.HHConsDetailDataSource;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

/**
 * 抽屉列表
 */
public class HHBottomDrawerView extends FrameLayout {

    private RecyclerView recyclerView;
    private ImageView closeButton;
    private HHConsDetailDataSource dataSource;
    private ProgressBar loadingBar;

    public HHBottomDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.bottom_drawer_layout, this);
        closeButton = findViewById(R.id.bottom_close);
        recyclerView = findViewById(R.id.bottom_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadingBar = findViewById(R.id.loading);
    }

    //当前界面请求附近影像数据
    public void onOpen(String orderId, String patientCode) {
        HHAvChatNearlyImgApi imgApi = new HHAvChatNearlyImgApi(this.getContext());
        showLoading(true);
        // The loading bar is hidden on both success and failure; a failed request leaves the list
        // unchanged.
        imgApi.getNearlyImg(orderId, patientCode, (isSucceed, error) -> {
            showLoading(false);
            if (isSucceed && imgApi.mData != null) {
                Log.i("BottomDrawer", "imgApi data -  " + imgApi.mData + " --- " + imgApi.mData.size());
                ArrayList<HHCaseImageModel> list = new ArrayList<>();
                // Each nearby image becomes a case image whose url is the file url and whose
                // content and description are both the file name.
                for (HHChatNearlyImgModel item : imgApi.mData) {
                    HHCaseImageModel model = new HHCaseImageModel();
                    model.imageurl = item.getFileUrl();
                    model.content = item.getFileName();
                    model.imagedesc = item.getFileName();
                    list.add(model);
                }
                // When no images come back, no header or image row is added.
                if (!list.isEmpty()) {
                    setNearlyImage(list);
                }
            }
        });
    }

    private void showLoading(boolean isShow) {
        loadingBar.setVisibility(isShow ? VISIBLE: GONE);
    }

    public void setCloseListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setData(HHConsulationModel model) {
        if (model == null) return;
        dataSource = new HHConsDetailDataSource(getContext(), model);
        ArrayList<HHBottomDrawerMultiEntity> entities = dataSource.bottomDrawerData();
        HHBottomDrawerAdapter adapter = new HHBottomDrawerAdapter(entities);
        recyclerView.setAdapter(adapter);
    }


    public void setNearlyImage(ArrayList<HHCaseImageModel> images) {
        if (recyclerView == null) return;
        // The list comes from the data source, not from the adapter's current items, and the new
        // entries are inserted into it.
        ArrayList<HHBottomDrawerMultiEntity> entities = dataSource.bottomDrawerData();
        HHBottomDrawerAdapter adapter = (HHBottomDrawerAdapter) recyclerView.getAdapter();
        // Both inserts go to index 0, so the second lands in front. The final order is the title
        // header, then the row carrying the images, then the detail entries.
        entities.add(0, new HHBottomDrawerMultiEntity(1, new HHBottomDrawerViewModel("", images)));
        entities.add(0, new HHBottomDrawerMultiEntity(0, new HHBottomDrawerViewModel(getContext().getString(R.string.hh_bottom_drawer_images_now), null)));
        if (adapter != null) {
            adapter.submitList(entities);
        }
    }
}
