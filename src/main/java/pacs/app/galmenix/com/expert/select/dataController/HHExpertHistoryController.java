package pacs.app.galmenix.com.expert.select.dataController;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import pacs.app.galmenix.com.expert.list.request.HHExpertHistoryConfig;

/**
 * The experts the doctor consulted before, for a new consultation of one service type.
 */
public class HHExpertHistoryController extends HHDataController<ArrayList<HHDoctorInfo>> {
    private final String mType;

    public HHExpertHistoryController(Context context, String type) {
        super(context);
        mType = type;
    }

    public void requestHistoryExpert(HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = TextUtils.isEmpty(mType)
                ? ImmutableMap.of()
                : ImmutableMap.of("provideType", mType);
        request(new HHExpertHistoryConfig(params), listener);
    }

    /** The service type of the consultation being created. */
    public String getCreateType() {
        return mType;
    }
}
