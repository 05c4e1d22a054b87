/*
 * Lists a consultation's case-record sections during a video chat and opens the matching viewer
 * when a row is tapped. setData builds a detail data source from the model, fills the adapter from
 * its av list and keeps the source for later taps. openItem switches on the tapped item's type:
 * ordinary image groups open an image browser at the tapped position, history info opens a web
 * browser, PDFs open a PDF list and DICOM opens a viewer for the order id.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;

import pacs.app.galmenix.com.consultation.HHConsultationRoute;
import pacs.app.galmenix.com.consultation.detail.HHConsDetailDataSource;
import pacs.app.galmenix.com.consultation.detail.model.HHConsHeaderImageModel;
import pacs.app.galmenix.com.consultation.detail.widget.pdf.PdfListActivity;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

/**
 * 病历信息视图
 */
public class HHAvConsulationInfoView extends RecyclerView {

    //详情数据服务
    private HHConsDetailDataSource dataSource;

    public HHAvConsulationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        setLayoutManager(manager);
    }

    public void setData(HHConsulationModel detailData) {
        // A null model leaves the earlier list and data source in place.
        if (detailData == null) return;
        dataSource = new HHConsDetailDataSource(getContext(), detailData);
        ArrayList<HHConsHeaderImageModel> list = dataSource.listForAv();
        HHAvConsultationAdapter adapter = new HHAvConsultationAdapter(list);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onItemClick(quickAdapter, view, position));
        setAdapter(adapter);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openItem(position);
    }

    private void openItem(int position) {
        // The adapter exists only after setData has run, so dataSource is set whenever this branch
        // runs.
        HHAvConsultationAdapter adapter = (HHAvConsultationAdapter) getAdapter();
        if (adapter != null) {
            HHConsHeaderImageModel item = adapter.getItem(position);
            switch (item.mType) {
                case NORMAl: {
                    ArrayList<HHConsHeaderImageModel> mData = dataSource.imagesInfo();

                    //获取点击的image在mData中的位置索引和在images列表中点位
                    Collection<HHConsHeaderImageModel> listFilter = Collections2.filter(mData, input -> {
                        if (input.mType == HHConsHeaderImageModel.HHHeaderImageType.NORMAl) {
                            return true;
                        }
                        return false;
                    });

                    // Turns the tapped position into an index among the NORMAl entries by counting
                    // the non-NORMAl entries before it in mData. For example, with types HISINFO,
                    // NORMAl, PDF, NORMAl and position 3, offset is 2 and index is 1, the second
                    // NORMAl entry.
                    int offset = 0;
                    for (int i = 0; i < position; i++) {
                        HHConsHeaderImageModel model = mData.get(i);
                        if (model.mType != HHConsHeaderImageModel.HHHeaderImageType.NORMAl) {
                            offset++;
                        }
                    }
                    int index = position - offset;
                    if (listFilter != null) {
                        ArrayList<HHConsHeaderImageModel> target = new ArrayList<>(listFilter);
                        forward2ImageBrowser(target, index);
                    }
                    break;
                }
                case HISINFO: {
                    // The adapter position is passed through unchanged as the index into
                    // caseImageList.
                    HHConsultationRoute.webBrowser(getContext(), dataSource.getPatientModel().caseImageList, position, false);
                    break;
                }
                case PDF: {
                    PdfListActivity.Companion.forwardPdfList(getContext(), item.mImages);
                    break;
                }
                case DICOM: {
                    HHConsultationRoute.forward2Dicom(getContext(), dataSource.getOrderId());
                    break;
                }
            }
        }
    }

    //订单图片列表展示
    public void forward2ImageBrowser(ArrayList<HHConsHeaderImageModel> images, int index) {
        // Flattens every image group into one list, and sums the sizes of the groups before index
        // to find the starting image. With group sizes 3, 2 and 4 and index 2, offset is 5, which
        // is the first image of the third group.
        ArrayList<HHCaseImageModel> target = new ArrayList<>();
        int offset = 0;
        for (HHConsHeaderImageModel consultationImageTypeModel : images) {
            if (consultationImageTypeModel.isImages()) {
                // indexOf matches by equals, so a group equal to an earlier one takes that earlier
                // position.
                if (images.indexOf(consultationImageTypeModel) < index) {
                    offset = offset + consultationImageTypeModel.mImages.size();
                }
                target.addAll(consultationImageTypeModel.mImages);
            }
        }
        HHConsultationRoute.forwardImageBrowser(getContext(), target, offset);
    }
}
