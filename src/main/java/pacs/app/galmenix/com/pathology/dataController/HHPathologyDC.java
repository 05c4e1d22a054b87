/*
 * Holds the request context for the pathology screens: hospital id, order id and group path, read
 * from the launching intent. It issues the group-list and entry-detail requests. Results reach the
 * screens through HHDataControllerListener.
 */
package pacs.app.galmenix.com.pathology.dataController;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHGsonRequest;

import pacs.app.galmenix.com.pathology.HHPathologyConstants;
import pacs.app.galmenix.com.pathology.model.HHPDetailModel;
import pacs.app.galmenix.com.pathology.model.HHPHomeModel;

public class HHPathologyDC extends HHDataController<HHPHomeModel> {

    public String mHID;
    public String mOrderId;
    public String mPath;
    public HHPDetailModel mPDetailModel;

    public HHPathologyDC(Context context, Intent intent) {
        super(context);
        mHID = intent.getStringExtra("hospitalid");
        mOrderId = intent.getStringExtra("orderId");
        mPath = intent.getStringExtra("path");
        // If no hospital id was passed, the account's doctor hospital id is used when doctor info
        // exists. Otherwise mHID stays empty.
        if(TextUtils.isEmpty(mHID)&&HHAccount.getInstance(context).getmDoctorInfo()!=null) {
            mHID = HHAccount.getInstance(context).getmDoctorInfo().hospitalid;
        }
    }

    public boolean emptyList() {
        // True for a missing result, a missing list or a list with no entries.
        return mData == null || mData.list == null || mData.list.isEmpty();
    }

    public Intent getDetailIntent(String path) {
        Intent intent = new Intent();
        // Only non-empty values are added, so the receiving constructor reads null for any value
        // that was left out.
        if (!TextUtils.isEmpty(mHID)) {
            intent.putExtra("hospitalid", mHID);
        }
        if (!TextUtils.isEmpty(mOrderId)) {
            intent.putExtra("orderId", mOrderId);
        }
        if (!TextUtils.isEmpty(path)) {
            intent.putExtra("path", path);
        }
        return intent;
    }

    public void requestHome(HHDataControllerListener l) {
        request(new HHPathologyConfig(HHPathologyConstants.getRequestParam("listmenu", mPath, mHID, mOrderId)), l);
    }

    public void requestPathDetail(String path, HHDataControllerListener l) {
        // Unlike requestHome, this uses the given entry path rather than mPath, with the "listall"
        // key.
        HHPDetailConfig config = new HHPDetailConfig(HHPathologyConstants.getRequestParam("listall", path, mHID, mOrderId));
        addRequest(new HHGsonRequest<>(config, (HHPDetailModel model) -> onDetailLoaded(l,model), createErrorListener(l)));
    }

    public final void onDetailLoaded(HHDataControllerListener l, HHPDetailModel model) {
        // The model is stored before success is reported, so the listener's success branch can
        // read it.
        mPDetailModel = model;
        l.onResult(true, null);
    }

    public void requestGroupDetail(HHDataControllerListener l) {
        // This is the same "listmenu" request as the home list. On the detail screen, mPath is the
        // chosen group.
        requestHome(l);
    }
}
