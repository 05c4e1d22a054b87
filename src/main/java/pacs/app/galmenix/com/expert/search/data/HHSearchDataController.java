/*
 * Keeps the expert-search state read from the launching Intent (keyword, provide type, selected
 * standard department), builds the search request from it, and turns the loaded result in mData
 * into list entities. search puts provideType and itemType in one map and keyword, sortKey and
 * standardDeptId in the other, then passes both to request through HHSearchConfig. The entity
 * getters read mData, so they assume a load has finished. initSearchDepart adds "all" entries to
 * the department tree and keeps the first tree it builds, and getDepartNames, getSelectDepartName
 * and updateDepart read that kept tree.
 */
package pacs.app.galmenix.com.expert.search.data;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHSubDept;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;

import pacs.app.galmenix.com.expert.HHExpertParam;
import pacs.app.galmenix.com.expert.list.entity.HHExpertMultiEntity;
import pacs.app.galmenix.com.expert.list.entity.HHExpertSectionEntity;
import pacs.app.galmenix.com.expert.list.model.HHExpertBaseModel;
import pacs.app.galmenix.com.expert.list.model.HHExpertInfo;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

public class HHSearchDataController extends HHDataController<HHSearchResult> {
    private String mKey;// 搜索关键字
    public String mType;

    public HHExpertParam mParam;
    public int standardDeptId;

    public HHSearchDataController(Context context, Intent intent) {
        super(context);
        // If the Intent carries an expert_param, its type replaces the P_type extra read just
        // before.
        mKey = intent.getStringExtra("key");
        mType = intent.getStringExtra("P_type");
        HHExpertParam param = (HHExpertParam) intent.getSerializableExtra("expert_param");
        if (param != null) {
            mParam = param;
            mType = mParam.type;
        }
    }

    /**
     * Set only by the first initSearchDepart call; later calls return new models but do not
     * replace this one.
     */
    private HHAllDepartModel mFirstDepartInfo;// 初始化科室

    /**
     * Each group yields a type 0 header with its title. With merge true, or for a group that is
     * not MDT, every doctor becomes a type 1 entity. Otherwise only the first doctor is shown,
     * plus a type 2 entity when the group has two or more. For example, an MDT group of 3 doctors
     * with merge false gives header, one doctor, one type 2 entry.
     */
    public ArrayList<HHExpertMultiEntity> getExpertSection(boolean merge) {
        ArrayList<HHExpertMultiEntity> result = Lists.newArrayList();
        if (mData.dataList == null) return result;
        for (HHExpertBaseModel group : mData.dataList) {
            result.add(new HHExpertMultiEntity(0, group.title));
            if (group.data == null) continue;
            if (merge || !group.isMdt()) {
                for (HHDoctorInfo doctor : group.data) {
                    HHExpertMultiEntity value = new HHExpertMultiEntity(1, new HHExpertInfo(doctor, mType));
                    result.add(value);
                }

            } else {
                if (!group.data.isEmpty()) {
                    HHExpertMultiEntity value = new HHExpertMultiEntity(1,
                            new HHExpertInfo(group.data.get(0), mType));
                    result.add(value);
                }
                if (group.data.size() >= 2) {
                    HHExpertMultiEntity spanEntity = new HHExpertMultiEntity(2);
                    result.add(spanEntity);
                }
            }
        }
        return result;

    }

    /**
     * Flattens every doctor of every group, in order, into entities tagged 2, with no group
     * headers.
     */
    public ArrayList<HHExpertSectionEntity> getExpertNoSection() {
        ArrayList<HHExpertSectionEntity> result = new ArrayList<>();
        for (HHExpertBaseModel group : mData.dataList) {
            for (HHDoctorInfo doctor : group.data) {
                result.add(new HHExpertSectionEntity(new HHExpertInfo(doctor, mType), 2));
            }
        }
        return result;
    }

    public ArrayList<String> getDepartNames() {
        ArrayList<String> result = new ArrayList<>();
        for (HHDeptModel dept : mFirstDepartInfo.deptList) {
            result.add(dept.name);
        }
        return result;
    }

    public String getSearchKey() {
        return mKey;
    }


    public void search(HHDataControllerListener listener) {
        search(false, listener);
    }

    /**
     * isDoctorType adds itemType=doctor to narrow results to doctors; provideType is sent only
     * when mType is non-empty.
     */
    public void search(boolean isDoctorType, HHDataControllerListener listener) {
        ImmutableMap.Builder queryParams = ImmutableMap.builder();
        String itemType = null;
        if (isDoctorType) {
            itemType = "doctor";
        }
        if (!TextUtils.isEmpty(mType)) {
            queryParams.put("provideType", mType);
        }
        if (!TextUtils.isEmpty(itemType)) {
            queryParams.put("itemType", itemType);
        }
        request(new HHSearchConfig(
                queryParams.build(),
                buildSearchParams()
        ), listener);
    }

    /**
     * An empty keyword is left out, sortKey is always "all", and standardDeptId is sent only when
     * positive, so the default 0 applies no department filter.
     */
    public final ImmutableMap buildSearchParams() {
        ImmutableMap.Builder params = ImmutableMap.builder();
        if (!TextUtils.isEmpty(mKey)) {
            params.put("keyword", mKey);
        }
        params.put("sortKey", "all");
        if (standardDeptId > 0) params.put("standardDeptId", standardDeptId);
        return params.build();
    }

    /**
     * Linear scan of the kept tree by id; returns an empty string when no department matches.
     */
    public String getSelectDepartName() {
        for (HHDeptModel dept : mFirstDepartInfo.deptList) {
            if (dept.id == standardDeptId) return dept.name;
        }
        return "";
    }

    /**
     * 生成全部科室信息
     */
    public HHAllDepartModel initSearchDepart() {
        // Changes mData.deptList in place: "全部科室" goes in at index 0, and a "全部" sub-entry goes at
        // the head of every department's sub-list, including the new "全部科室" entry. Each call
        // inserts another set.
        HHAllDepartModel item = new HHAllDepartModel();

        // 添加全部科室项
        mData.deptList.add(0, createAllDeptModel());

        // 给每个一级科室，添加全部二级科室项
        for (HHDeptModel dept : mData.deptList) {
            // A null sub-list is replaced with an empty one so the insert below has a list to go
            // into.
            if (dept.deptList == null)
                dept.deptList = new ArrayList<>();
            dept.deptList.add(0, createAllSubDept());
        }

        // The returned model holds the same list object as mData, so later changes show in both.
        item.deptList = mData.deptList;
        if (mFirstDepartInfo == null) {
            mFirstDepartInfo = item;
        }
        return item;
    }

    public final HHSubDept createAllSubDept() {
        HHSubDept item = new HHSubDept();
        // Id 0 marks the "all" sub-entry.
        item.id = 0;
        item.name = "全部";
        return item;
    }

    public final HHDeptModel createAllDeptModel() {
        HHDeptModel deptModel = new HHDeptModel();
        deptModel.name = "全部科室";
        deptModel.deptList = new ArrayList<>();
        return deptModel;
    }

    /**
     * 信息类型
     */
    public boolean haveType() {
        return !TextUtils.isEmpty(mType);
    }

    /**
     * subIndex indexes top-level departments of the kept tree, where index 0 is the inserted
     * "全部科室" entry. A missing tree or an out-of-range index leaves standardDeptId unchanged.
     */
    public void updateDepart(int subIndex) {
        if (mFirstDepartInfo == null) return;
        if (mFirstDepartInfo.deptList.size() <= subIndex) return;
        HHDeptModel model = mFirstDepartInfo.deptList.get(subIndex);
        standardDeptId = model.id;
    }

    /**
     * Only stores the keyword; it takes effect on the next search call.
     */
    public void updateKey(String key) {
        mKey = key;
    }
}
