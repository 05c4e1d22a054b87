/*
 * Reads the team id, service type and expert parameters from the launching Intent, requests the
 * team, and builds list rows from the loaded data. mdtDetail must complete before getMdtInfo
 * returns anything. The order ids come from the parameters passed in, not from the response.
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
import java.util.List;

import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.list.entity.HHMdtMulitEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.model.HHMdtInfo;
import pacs.app.galmenix.com.expert.list.request.HHMdtInfoConfig;

/**
 * Loads one MDT team (expert_id extra) and turns it into the detail rows: its speciality, its
 * introduction and its member doctors.
 */
public class HHMdtInfoDataController extends HHDataController<HHMdtInfo> {
    public String mType;
    public HHExpertParam mParam;
    /**
     * Team id from the Intent, sent as mdt_id.
     */
    private String mExpertId;

    /**
     * As in HHExpertDetailDataController: expert_param's type wins over P_type.
     */
    public HHMdtInfoDataController(Context context, Intent intent) {
        super(context);
        if (intent != null) {
            mExpertId = intent.getStringExtra("expert_id");
            mType = intent.getStringExtra("P_type");
            // expert_param must be an HHExpertParam, or the cast fails.
            Serializable param = intent.getSerializableExtra("expert_param");
            if (param != null) {
                mParam = (HHExpertParam) param;
                // Replaces P_type even when the parameter's type is null.
                mType = mParam.type;
            }
        }
    }

    public void mdtDetail(HHDataControllerListener listener) {
        // A missing id is sent as an empty string, since ImmutableMap.of rejects null.
        request(new HHMdtInfoConfig(ImmutableMap.of("mdt_id", mExpertId == null ? "" : mExpertId)), listener);
    }

    /**
     * Rows: type 0 section titles, type 1 texts, type 2 the member doctors. Sections with nothing
     * to show are left out.
     */
    public List<HHMdtMulitEntity> getMdtInfo() {
        List<HHMdtMulitEntity> list = new ArrayList<>();
        // Before a response arrives, the list is empty.
        if (mData == null) return list;
        HHDoctorInfo group = mData.groupBase;
        // Each text section adds a title row, then a type 1 row with its text, and only when the
        // text isn't empty.
        if (group != null && !TextUtils.isEmpty(group.speciality)) {
            list.add(new HHMdtMulitEntity("擅长"));
            list.add(new HHMdtMulitEntity(1, group.speciality));
        }
        if (group != null && !TextUtils.isEmpty(group.introduction)) {
            list.add(new HHMdtMulitEntity("团队介绍"));
            list.add(new HHMdtMulitEntity(1, group.introduction));
        }
        if (mData.doctorList != null && !mData.doctorList.isEmpty()) {
            list.add(new HHMdtMulitEntity("团队成员"));
            for (HHDoctorInfo doctor : mData.doctorList) {
                // Every member row carries mType, the same type for each doctor.
                list.add(new HHMdtMulitEntity(new HHExpertInfo(doctor, mType)));
            }
        }
        return list;
    }

    public String getOrderId() {
        // Null when no expert_param was passed.
        return mParam != null ? mParam.orderId : null;
    }

    public String getOldOrderId() {
        return mParam != null ? mParam.oldOrderId : null;
    }
}
