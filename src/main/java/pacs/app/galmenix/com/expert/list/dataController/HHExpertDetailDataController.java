/*
 * Loads one expert's details and exposes the launch options that came with the Intent. The
 * constructor reads the expert id and type extras, and a serialized HHExpertParam, when present,
 * overrides the type and supplies the auto-finish flag and the order ids. expertDetail sends the
 * id through the inherited request, and getDetailList turns the loaded mData into rows.
 */
package pacs.app.galmenix.com.expert.list.dataController;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.list.entity.HHExpertDetailSection;
import pacs.app.galmenix.com.expert.list.request.HHExpertInfoConfig;

public class HHExpertDetailDataController extends HHDataController<HHDoctorInfo> {
    public String mType;
    private String mExpertId;
    private HHExpertParam mParam;

    public HHExpertDetailDataController(Context context, Intent intent) {
        super(context);
        if (intent != null) {
            mExpertId = intent.getStringExtra("expert_id");
            mType = intent.getStringExtra("P_type");
            Serializable param = intent.getSerializableExtra("expert_param");
            if (param != null) {
                mParam = (HHExpertParam) param;
                // When a param is present its type replaces the "P_type" extra, even if it is
                // null.
                mType = mParam.type;
            }
        }
    }

    public boolean haveSelectType() {
        return !TextUtils.isEmpty(mType);
    }

    public void expertDetail(HHDataControllerListener listener) {
        //获取专家详情
        request(new HHExpertInfoConfig(ImmutableMap.of("expert_id", mExpertId)), listener);
    }

    /**
     * Needs mData loaded; it builds four rows, each heading row (kind 1, "擅长" expertise and "履历"
     * résumé) followed by its text row (kind 2).
     */
    public ArrayList<HHExpertDetailSection> getDetailList() {
        ArrayList<HHExpertDetailSection> list = new ArrayList<>();
        list.add(new HHExpertDetailSection(true, "擅长", 1));
        list.add(new HHExpertDetailSection(mData.speciality, 2));
        list.add(new HHExpertDetailSection(true, "履历", 1));
        list.add(new HHExpertDetailSection(mData.introduction, 2));
        return list;
    }

    /**
     * Without a param the screen does not finish by itself.
     */
    public boolean isAutoFinish() {
        if (mParam != null)
            return mParam.autoFinish;
        else
            return false;
    }

    public String getOldOrderId() {
        if (mParam != null)
            return mParam.oldOrderId;
        return null;
    }

    public String getOrderId() {
        if (mParam != null)
            return mParam.orderId;
        return null;
    }
}
