/*
 * Loads the home list of DICOM entries and answers questions about it by position. initParam must
 * run first, because requestHomelist and forDetail both use mDicomParam. The list getters read
 * mData and assume it has been loaded, and emptyList is the check that tolerates nulls. forDetail
 * stores the chosen entry's name as mSelectedPath on mDicomParam.
 */
package pacs.app.galmenix.com.dicom.datacontroller;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;

import java.util.ArrayList;

import pacs.app.galmenix.com.dicom.model.HHDicomHomeItemModel;
import pacs.app.galmenix.com.dicom.model.HHDicomHomeModel;
import pacs.app.galmenix.com.dicom.request.HHDicomHomeConfig;
import pacs.app.galmenix.com.dicom.request.HHDicomRequestParam;

public class HHDicomDataController extends HHDataController<HHDicomHomeModel> {

    public HHDicomRequestParam mDicomParam;

    public HHDicomDataController(Context context) {
        super(context);
    }

    public void initParam(String orderId, String hospitalId) {
        mDicomParam = new HHDicomRequestParam();
        mDicomParam.mHospitalId = hospitalId;
        mDicomParam.mOrderId = orderId;
    }

    public void requestHomelist(HHDataControllerListener listener) {
        request(new HHDicomHomeConfig(mDicomParam.getRequestParams("listmenu", "")), listener);
    }

    public ArrayList<HHDicomHomeItemModel> getHomeDicomList() {
        return mData.list;
    }

    public long getSelectedId(int position) {
        ArrayList<HHDicomHomeItemModel> list = getHomeDicomList();
        return list.get(position).id;
    }

    public void forDetail(int position) {
        mDicomParam.mSelectedPath = getHomeItemName(position);
    }

    public final String getHomeItemName(int position) {
        ArrayList<HHDicomHomeItemModel> list = getHomeDicomList();
        return list.get(position).name;
    }

    public boolean emptyList() {
        // A missing response, a missing list and an empty list all count as empty.
        return mData == null || mData.list == null || mData.list.isEmpty();
    }

    public String getHospitalName() {
        return mData.hospital;
    }
}
