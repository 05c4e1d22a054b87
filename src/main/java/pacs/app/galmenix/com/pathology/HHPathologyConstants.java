package pacs.app.galmenix.com.pathology;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.net.HHRequestType;
import app.galmenix.com.hhsdk.net.HHUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests and pages of the pathology viewer (served by the imaging server).
 */
public final class HHPathologyConstants {
    public static final String QUERY_PATH = "/service/querypathology";
    public static final String MAP_PAGE = "/pathologyviewer/map.html";
    public static final String HOME_ACT = "pacs.app.galmenix.com.pathology.HHPathologyHomeAct";

    private HHPathologyConstants() {
    }

    /** Query params of a pathology request; null values are sent as "". */
    public static Map<String, Object> getRequestParam(String action, String path, String hospitalId, String orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("action", action == null ? "" : action);
        params.put("path", path == null ? "" : path);
        params.put("hospitalid", hospitalId == null ? "" : hospitalId);
        params.put("orderid", orderId == null ? "" : orderId);
        return params;
    }

    /** The slide map page for a base64 JSON slide; "" when there is no slide. */
    public static String getMapUrl(String base64Json) {
        if (TextUtils.isEmpty(base64Json)) return "";
        return HHUrl.getBaseUrl(HHRequestType.dicom) + MAP_PAGE + "?data=" + base64Json;
    }

    /** Opens an order's pathology groups; project, when given, scopes them to that path. */
    public static void pathology(Context context, String orderId, String project) {
        // Named, not referenced: the group screen compiles only with the shared UI base classes.
        Intent intent = new Intent().setClassName(context, HOME_ACT);
        if (!TextUtils.isEmpty(orderId)) intent.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(project)) intent.putExtra("path", project);
        context.startActivity(intent);
    }
}
