/*
 * Builds the URLs used to fetch DICOM data from the dicom service's querydicom endpoint and holds
 * the related constants. createDicomFileUrl and createDicomImageUrl both append a query string
 * from buildQueryString, except when an uncached image is asked for with a known path and name,
 * which are joined directly. getWindowLevelPreset maps a small integer code to a fixed HHDicomWL
 * pair, and formatTimeFromString renders epoch seconds as a yyyy-MM-dd date.
 */
package pacs.app.galmenix.com.dicom;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.net.HHRequestType;
import app.galmenix.com.hhsdk.net.HHUrl;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HHDicomConstants {
    public static final String URL_EQ = "=";

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    public static final String PARAMETER_OPERATE = "action";
    public static final String PARAMETER_PATH = "path";
    public static final String PARAMETER_NAME = "name";
    public static final String PARAMETER_THUMNAIL_WIDH = "width";
    public static final String PARAMETER_THUMNAIL_HEIGHT = "center";

    public static final String OPERATE_DCM = "dcm";
    public static final String OPERATE_THUMNAIL = "thumbnail";

    /**
     * A public mutable static that this class never assigns, so it starts as null.
     */
    public static Bitmap defaultBitmap;


    //body 部分
    public static class HHBodyType {
    }

    public static String getDicomQueryUrl() {
        return HHUrl.getBaseUrl(HHRequestType.dicom) + "/service/querydicom";
    }

    /**
     * Codes 1 to 6 each return a new fixed pair; any other code, including 0 or a negative one,
     * gets HHDicomWL(0, 0).
     */
    public static HHDicomWL getWindowLevelPreset(int type) {
        switch (type) {
            case 1: return new HHDicomWL(250, 50);
            case 2: return new HHDicomWL(600, 300);
            case 3: return new HHDicomWL(2000, 800);
            case 4: return new HHDicomWL(80, 40);
            case 5: return new HHDicomWL(400, 40);
            case 6: return new HHDicomWL(1300, -700);
            default: return new HHDicomWL(0, 0);
        }
    }

    /**
     * Always uses the dcm action with zero width and center, so only path and name differ between
     * file URLs.
     */
    public static String createDicomFileUrl(String zipDicomPath, String zipDicomName) {
        return getDicomQueryUrl() + "?" + buildQueryString(OPERATE_DCM,
                zipDicomPath,
                zipDicomName,
                0,
                0);
    }

    public static String createDicomImageUrl(boolean isCache, String dicomPath, String dicomName, int winWidth, int winCenter) {
        // An uncached request with both names present returns their plain concatenation, so "p/"
        // and "a.dcm" give "p/a.dcm"; isCache true or a null argument falls through to a thumbnail
        // query.
        if(!isCache && dicomPath != null && dicomName != null) {
            return dicomPath.concat(dicomName);
        }else {
            return getDicomQueryUrl() + "?" + buildQueryString(OPERATE_THUMNAIL, dicomPath, dicomName, winWidth, winCenter);
        }
    }

    /**
     * ImmutableMap keeps insertion order, so the output is always action, path, name, width,
     * center, e.g. "action=dcm&path=p/&name=a.zip&width=0&center=0". Guava rejects null values, so
     * a null path or name throws NullPointerException.
     */
    public static String buildQueryString(String operate, String path, String name, int width, int center) {
        ImmutableMap<String, String> params = ImmutableMap.of(
                PARAMETER_OPERATE,
                operate,
                PARAMETER_PATH,
                path,
                PARAMETER_NAME,
                name,
                PARAMETER_THUMNAIL_WIDH,
                String.valueOf(width),
                PARAMETER_THUMNAIL_HEIGHT,
                String.valueOf(center)
        );
        return Joiner.on('&').join(
                Maps.transformEntries(params, (key, value) -> key + URL_EQ + value).values()
        );
    }

    public static String formatTimeFromString(String time) {
        if(TextUtils.isEmpty(time)){
            return "";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
        // The string must be whole epoch seconds; it is scaled to milliseconds for Date, and
        // non-numeric text throws NumberFormatException. The date is formatted in the device's
        // default time zone.
        long seconds = Long.parseLong(time);
        return dateFormat.format(new Date(seconds*1000));
    }
}
