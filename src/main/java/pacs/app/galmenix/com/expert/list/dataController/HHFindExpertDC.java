/*
 * Backs the expert list screen: it resolves a service type from the Intent, builds the list and
 * search requests, and flattens the loaded model into list entities. A serialized HHExpertParam,
 * when present, overrides the "P_type" extra, and a missing type becomes an empty string.
 * requestExpertList queries by department, searchExpertByTag by sub-department, and
 * getExpertSection turns mData.dataList into section rows (0), expert rows (1) and a type-2 row
 * for MDT groups. updateDeptList must run before searchExpertByTag, which reads the department id
 * without a null check.
 */
package pacs.app.galmenix.com.expert.list.dataController;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHSubDept;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;

import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.model.HHBannerList;
import pacs.app.galmenix.com.expert.list.model.HHExpertBaseModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.list.model.HHExpertListModel;
import pacs.app.galmenix.com.expert.list.request.HHExpertListByIdConfig;
import pacs.app.galmenix.com.expert.list.request.HHExpertListConfig;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

public class HHFindExpertDC extends HHDataController<HHExpertListModel> {
    private HHDeptModel mDeptModel;
    public String mType;
    public HHExpertParam mParam;

    public HHFindExpertDC(Context context, Intent intent) {
        super(context);
        Serializable param = intent.getSerializableExtra("expert_param");
        mType = intent.getStringExtra("P_type");
        if (param != null) {
            mParam = (HHExpertParam) param;
            mType = mParam.type;
        }
        // After this line the constructor never leaves mType null, so haveType is false only for
        // an empty type.
        if (TextUtils.isEmpty(mType)) mType = "";
    }

    public boolean hiddenSwitch() {
        // For the "gene_test" and "immuno" types the department filter is ignored.
        return haveType() && (TextUtils.equals(mType, "gene_test") || TextUtils.equals(mType, "immuno"));
    }

    public boolean haveType() {
        return !TextUtils.isEmpty(mType);
    }

    public void requestExpertList(HHDataControllerListener listener) {
        // Example: department 5 with type "immuno" sends standardDeptid 0 and provideType
        // "immuno", and with no department chosen yet the id also stays 0.
        int deptId = 0;
        ImmutableMap params;
        if (mDeptModel != null && !hiddenSwitch())
            deptId = mDeptModel.id;

        // ImmutableMap.of rejects null values, so an empty or null type leaves "provideType" out
        // entirely.
        if (TextUtils.isEmpty(mType)) {
            params = ImmutableMap.of("standardDeptid", deptId);
        } else {
            params = ImmutableMap.of("standardDeptid", deptId,
                    "provideType", mType);
        }
        //获取专家
        request(new HHExpertListByIdConfig(params), listener);
    }

    public boolean needLoadDeptList() {
        return mDeptModel == null;
    }

    public HHBannerList getBannerList() {
        return mData.bannerList;
    }

    /**
     * When the model has a tag list, that same list is used and changed; each call puts another
     * "全部" (All) entry at index 0.
     */
    public void addLocalTag() {
        if (mData.tagList == null) {
            mTags = Lists.newArrayList();
        } else {
            mTags = mData.tagList;
        }

        HHSubDept subDept = new HHSubDept();
        subDept.name = "全部";
        mTags.add(0, subDept);
    }

    /**
     * Keeps the param's type in step so later reads of mParam see the new type.
     */
    public void updateType(String type) {
        mType = type;
        if (mParam != null)
            mParam.type = mType;
    }

    public ArrayList<HHExpertMultiEntity> getExpertSection(boolean isShouldGroup) {
        ArrayList<HHExpertMultiEntity> list = Lists.newArrayList();
        if (mData.dataList != null) {
            for (HHExpertBaseModel model : mData.dataList) {
                // Every group adds a section row, even one with no doctors.
                HHExpertMultiEntity section = new HHExpertMultiEntity(0, model.title);
                list.add(section);

                // Example: an MDT group of three doctors with isShouldGroup false gives a section,
                // the first doctor, and a single type-2 entity standing for the rest.
                if (model.data != null && !isShouldGroup && model.isMdt()) {
                    if (!model.data.isEmpty())
                        list.add(new HHExpertMultiEntity(1, new HHExpertInfo(model.data.get(0), mType)));
                    if (model.data.size() >= 2)
                        list.add(new HHExpertMultiEntity(2));
                } else if (model.data != null) {
                    for (HHDoctorInfo doctorInfo : model.data) {
                        HHExpertMultiEntity expertInfo = new HHExpertMultiEntity(1, new HHExpertInfo(doctorInfo, mType));
                        list.add(expertInfo);
                    }
                }
            }
        }
        return list;
    }

    public @StringRes int getTitleRes() {
        return HHProvideType.getExpertTitle(mType);
    }

    public void updateDeptList(HHDeptModel model) {
        mDeptModel = model;
    }

    public void searchExpertByTag(long id, String name, HHDataControllerListener listener) {
        ImmutableMap deptParams = ImmutableMap.of("standardDeptId", mDeptModel.id,
                "subDeptId", id,
                "subDeptName", name);

        // Without a type the list config gets null for these params, and the department params go
        // separately.
        ImmutableMap params = !TextUtils.isEmpty(mType) ?
                ImmutableMap.of("provideType", mType) :
                null;
        request(new HHExpertListConfig(params, deptParams), listener);
    }

    /**
     * Filled by addLocalTag, with the "全部" entry first.
     */
    public ArrayList<HHSubDept> mTags;

    public String getOrderId() {
        if (mParam != null)
            return mParam.orderId;
        return null;
    }
}
