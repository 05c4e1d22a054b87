/*
 * Describes the DICOM server query whose reply is parsed as one HHDicomDetailModel wrapped in
 * HHModel. The params map passes straight to HHRequestConfig, and the path matches the other DICOM
 * query configs.
 */
package pacs.app.galmenix.com.dicom.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.net.HHRequestType;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.dicom.model.HHDicomDetailModel;

/**
 * DICOM server query (see HHDicomRequestParam for the action).
 */
public class HHDicomDetailConfig extends HHRequestConfig {
    public HHDicomDetailConfig(ImmutableMap<String, Object> params) {
        super(params);
    }

    @Override
    public int requestMethod() {
        return 0;
    }

    @Override
    public HHRequestType requestType() {
        return HHRequestType.dicom;
    }

    @Override
    public String serverApiPath() {
        return "/service/querydicom";
    }

    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the generic type HHModel<HHDicomDetailModel>
        // available at run time for Gson.
        return new TypeToken<HHModel<HHDicomDetailModel>>() {
        }.getType();
    }
}
