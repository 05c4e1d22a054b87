package pacs.app.galmenix.com.expert.recommend;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertBaseModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;
import pacs.app.galmenix.com.expert.list.request.HHRecommendConfig;

/**
 * The expert home's recommended experts and banners.
 */
public class RecommendDC extends HHDataController<HHExpertListModel> {

    public RecommendDC(Context context) {
        super(context);
    }

    public void recommend(HHDataControllerListener listener) {
        request(new HHRecommendConfig(ImmutableMap.of()), listener);
    }

    /**
     * A type-0 title row per group, then a type-1 row per expert of the group.
     */
    public List<HHExpertMultiEntity> getExpertSection() {
        List<HHExpertMultiEntity> list = new ArrayList<>();
        if (mData == null || mData.dataList == null) return list;
        for (HHExpertBaseModel model : mData.dataList) {
            list.add(new HHExpertMultiEntity(0, model.title));
            if (model.data == null) continue;
            for (HHDoctorInfo doctor : model.data) {
                list.add(new HHExpertMultiEntity(1, new HHExpertInfo(doctor)));
            }
        }
        return list;
    }
}
