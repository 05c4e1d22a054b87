/*
 * Holds a list of HHSubDept department records and turns it into display titles and position
 * lookups. The list comes either from an Intent extra or from the department search API for one
 * hospital id. The constructor seeds mData, depart sends DepartConfig through the inherited
 * request method, and getDepartTitles and getDept read whatever mData then holds.
 */
package pacs.app.galmenix.com.user.data;

import android.content.Context;
import android.content.Intent;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.model.HHSubDept;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

import pacs.app.galmenix.com.R;

/**
 * to request depart
 */

public class HHDepartDC extends HHDataController<ArrayList<HHSubDept>> {
    public HHDepartDC(Context context, Intent intent) {
        super(context);
        if(intent != null){
            // Reuses a list passed under the key all_DEPARTS, so a caller can skip the network
            // request; a missing intent or extra leaves mData untouched.
            Serializable departs = intent.getSerializableExtra("all_DEPARTS");
            if(departs != null){
                mData = (ArrayList<HHSubDept>)departs;
            }
        }
    }

    public void depart(String hospitalId, HHDataControllerListener listener){
        HHRequestConfig config = new DepartConfig(ImmutableMap.of("hospitalid",hospitalId));
        request(config,listener);
    }

    /**
     * Returns one name per department in list order. When isImportant is true, a notice string
     * resource is appended last, so two departments yield three titles.
     */
    public ArrayList<String> getDepartTitles(boolean isImportant){
        ArrayList<String> titles = Lists.newArrayList();
        if(haveData()){
            for(HHSubDept dept : mData){
                titles.add(dept.name);
            }
        }
        if(isImportant){
            titles.add(mContext.getString(R.string.hh_depart_empty_notify));
        }
        return titles;
    }

    public HHSubDept getDept(int pos){
        // A position past the end returns null instead of an element.
        if(mData != null && pos < mData.size() ){
            return mData.get(pos);
        }
        return null;
    }

    public boolean haveData(){
        return mData != null;
    }

    /**
     * Request settings for the department search: only the hospitalid parameter is sent,
     * needUserInfo is false, and responses parse as an HHModel wrapping a department list.
     */
    public static class DepartConfig extends HHRequestConfig{
        public DepartConfig(ImmutableMap map) {
            super(null,map);
        }

        @Override
        public String serverApiPath () {
            return "/api/doctor/search/department";
        }

        @Override
        public Type parserJsonType () {
            return new TypeToken<HHModel<ArrayList<HHSubDept>>>(){}.getType();
        }

        @Override
        public boolean needUserInfo () {
            return false;
        }
    }
}
