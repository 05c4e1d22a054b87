/*
 * Describes a GET to the pathology query path on the imaging (dicom) server and parses the answer
 * as HHModel of HHPDetailModel. The params are passed to the base class unchanged, so the action
 * and path they carry select what is queried. It differs from HHPathologyConfig only in this
 * parsed type.
 */
package pacs.app.galmenix.com.pathology.dataController;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import pacs.app.galmenix.com.pathology.HHPathologyConstants;
import pacs.app.galmenix.com.pathology.model.HHPDetailModel;

/**
 * Pathology query on the imaging server (action in the params, see HHPathologyConstants).
 */
public class HHPDetailConfig extends HHRequestConfig {
    public HHPDetailConfig(Map<String, Object> params) {
        super(params);
    }

    @Override
    public int requestMethod() {
        return Request.Method.GET;
    }

    @Override
    public HHRequestType requestType() {
        return HHRequestType.dicom;
    }

    @Override
    public String serverApiPath() {
        return HHPathologyConstants.QUERY_PATH;
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic argument that erasure would drop, so
        // Gson can build the nested detail model.
        return new TypeToken<HHModel<HHPDetailModel>>() {
        }.getType();
    }
}
