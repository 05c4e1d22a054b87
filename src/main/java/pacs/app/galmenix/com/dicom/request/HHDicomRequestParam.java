/*
 * Holds a hospital id, an order id and a selected path, and combines them with an action and an
 * optional name into a fixed map of five request parameters.
 */
package pacs.app.galmenix.com.dicom.request;

import com.google.common.collect.ImmutableMap;

import java.io.Serializable;

public class HHDicomRequestParam implements Serializable {
    public String mHospitalId;
    public String mOrderId;
    public String mSelectedPath;

    public ImmutableMap<String, Object> getLocalizerParams(String name) {
        return getRequestParams("localizer", mSelectedPath, name);
    }

    public ImmutableMap<String, Object> getRequestParams(String action, String path) {
        return getRequestParams(action, path, null);
    }

    public ImmutableMap<String, Object> getRequestParams(String action, String path, String name) {
        // ImmutableMap.of throws on a null value, so each nullable field and the name become empty
        // strings here; action and path are passed through as given and must not be null.
        return ImmutableMap.of("action", action, "path", path, "hospitalid",
                mHospitalId == null ? "" : mHospitalId, "orderid", mOrderId == null ? "" : mOrderId, "name", name == null ? "" : name);
    }
}
