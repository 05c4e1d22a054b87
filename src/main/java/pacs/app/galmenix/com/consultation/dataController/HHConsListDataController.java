package pacs.app.galmenix.com.consultation.dataController;

import android.content.Context;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import pacs.app.galmenix.com.consultation.model.HHConsulationListModel;
import pacs.app.galmenix.com.consultation.request.HHConsListConfig;

/** Loads the doctor's current orders (requested, received, department) into mData. */
public class HHConsListDataController extends HHDataController<HHConsulationListModel> {
    public HHConsListDataController(Context context) {
        super(context);
    }

    public void requestList(HHDataControllerListener listener) {
        request(new HHConsListConfig(), listener);
    }

    /** The doctor keeps a mobile case book, which adds its tab to the history. */
    public boolean haveBingliben() {
        HHDoctorInfo info = HHAccount.getInstance(mContext).getmDoctorInfo();
        return info != null && info.containsProperties("BINGLIBEN");
    }
}
