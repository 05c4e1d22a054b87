/*
 * Loads hospital lists and serves names and ids out of the loaded mData. It requests either the
 * full list, with empty country, province and city filters, or a search by name. getSelectId
 * records the chosen position in mIndex, which getCacheIndex later reads back, so the selection
 * holds until another valid position is chosen.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.model.HHospital;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.data.config.HHospitalListConfig;

/**
 * to request hospital
 */

public class HHospitalDataController extends HHDataController<ArrayList<HHospital>> {

    /**
     * Set by the last in-range getSelectId call. It starts at 0, so getCacheIndex returns the
     * first hospital if nothing was selected.
     */
    private int mIndex;
    /**
     * When false, getHospitalNames appends a notice string after the hospital names.
     */
    public boolean isFromEdit = false;

    public HHospitalDataController(Context context) {
        super(context);
    }

    public HHospital getCacheIndex(){
        if(mData != null && mIndex < mData.size() ){
            return mData.get(mIndex);
        }
        return null;
    }

    public ArrayList<String> getHospitalNames(){
        ArrayList<String> names = Lists.newArrayList();
        for(HHospital hospital : mData){
            names.add(hospital.name);
        }
        if(!isFromEdit){
            names.add(mContext.getString(R.string.hh_hospital_empty_notify));
        }
        return names;
    }

    public void requestHospitalList(HHDataControllerListener listener){
        HHRequestConfig config = new HHospitalListConfig(ImmutableMap.of("country","","province","","city",""));
        request(config,listener);
    }

    public void search(String name,HHDataControllerListener listener){
        HHRequestConfig config = new SearchConfig(ImmutableMap.of("name",name));
        request(config,listener);
    }

    public String getSelectId(int pos){
        // An out-of-range position returns null and leaves mIndex unchanged. With pos 2 on a list
        // of five, mIndex becomes 2 and that hospital's id is returned.
        if(mData != null && pos < mData.size() ){
            mIndex = pos;
            return mData.get(pos).hospitalid;
        }
        return null;
    }

    /**
     * Request settings for the name search: only the name parameter is sent, needUserInfo is
     * false, and responses parse as an HHModel wrapping a hospital list.
     */
    public static class SearchConfig extends HHRequestConfig{
        public SearchConfig(ImmutableMap map){
            super(null,map);
        }

        @Override
        public String serverApiPath ( ) {
            return "/api/doctor/search/hospital";
        }

        @Override
        public Type parserJsonType ( ) {
            return new TypeToken<HHModel<ArrayList<HHospital>>>(){}.getType();
        }

        @Override
        public boolean needUserInfo ( ) {
            return false;
        }
    }
}
