package pacs.app.galmenix.com.expert.list.dataController;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.expert.list.request.HHAllDeptConfig;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;
import pacs.app.galmenix.com.expert.select.model.HHDeptModel;

/**
 * Loads all standard departments (with their sub-departments) for the expert screens.
 */
public class HHDepartDC extends HHDataController<HHAllDepartModel> {

    public HHDepartDC(Context context) {
        super(context);
    }

    /**
     * @param type the service type the departments are for; null or empty asks for all.
     */
    public void requestAllDept(String type, HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = TextUtils.isEmpty(type)
                ? ImmutableMap.of()
                : ImmutableMap.of("provideType", type);
        request(new HHAllDeptConfig(params), listener);
    }

    /**
     * The department the server marks as selected (selectDeptId), else the first one; null when
     * nothing is loaded.
     */
    public HHDeptModel getDefaultModel() {
        if (mData == null || mData.deptList == null || mData.deptList.isEmpty()) return null;
        for (HHDeptModel model : mData.deptList) {
            if (model != null && model.id == mData.selectDeptId) return model;
        }
        return mData.deptList.get(0);
    }
}
