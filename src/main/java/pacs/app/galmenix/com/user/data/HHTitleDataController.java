/*
 * Fetches doctor titles and standard departments, and keeps the last successful result in the
 * static mCacheModel, which every instance shares. requestTitle wraps the caller's listener so
 * that onTitleResult updates the cache before the listener is told the outcome.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorTitle;
import app.galmenix.com.hhsdk.model.HHSubDept;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import java.util.ArrayList;

import pacs.app.galmenix.com.user.data.config.HHTitleByRegConfig;

/**
 * to request titles
 */

public class HHTitleDataController extends HHDataController<HHTitlesModel> {

    static public HHTitlesModel mCacheModel;

    /**
     * Both static getters dereference mCacheModel, so they need haveTitlesInCache to be true
     * first.
     */
    static public ArrayList<HHSubDept> getSubDeptList(){
        return mCacheModel.standardDeptList;
    }

    static public ArrayList<HHDoctorTitle> getTitles(){
        return mCacheModel.doctorInfo.doctorCategryList;
    }

    static public boolean haveTitlesInCache(){
        return mCacheModel != null;
    }

    public HHTitleDataController(Context context) {
        super(context);
    }

    public void requestTitle(final HHDataControllerListener listener){
        HHRequestConfig config = new HHTitleByRegConfig();
        request(config,(isSucc,msg) -> onTitleResult(listener,isSucc,msg));
    }

    public final void onTitleResult(HHDataControllerListener listener,boolean isSucc,String msg){
        // A failed request leaves the previous cache in place, and the listener still hears the
        // failure.
        if(isSucc){
            mCacheModel = mData;
        }
        listener.onResult(isSucc,msg);
    }
}
