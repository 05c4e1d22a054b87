package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * One component of an order's form (text, photo, video, radio, checkbox, DICOM, pathology,
 * url/meter, gene test, ...). type says which; text holds its value (JSON for the structured
 * ones), contentCaseImageList its files; isMust is 1 for required components.
 */
public class HHOrderComponent implements Serializable {
    public String type;
    public String text;
    public String name;
    public int componentId;
    public int isMust;
    public String descn;
    public String placeholder;
    public String attributes;
    public String tipText;
    public ArrayList<HHCaseImageModel> caseImageList;
    public ArrayList<HHCaseImageModel> contentCaseImageList;

    public boolean must() {
        return isMust == 1;
    }

    /** A web form (meter) component, whose files are links to the filled-in forms. */
    public boolean isMeter() {
        return TextUtils.equals(type, "url") || TextUtils.equals(type, "meter");
    }

    /** A meter component that collects DICOM images (its name says so). */
    public boolean isDicom() {
        return isMeter() && !TextUtils.isEmpty(name) && name.toUpperCase(Locale.ROOT).contains("DICOM");
    }

    public boolean haveContent() {
        return !TextUtils.isEmpty(text) || (contentCaseImageList != null && !contentCaseImageList.isEmpty());
    }

    /** The component's files that are not PDFs. */
    public ArrayList<HHCaseImageModel> images() {
        ArrayList<HHCaseImageModel> list = new ArrayList<>();
        if (contentCaseImageList != null) {
            for (HHCaseImageModel model : contentCaseImageList) {
                if (!model.isPdf()) list.add(model);
            }
        }
        return list;
    }

    public ArrayList<HHCaseImageModel> pdfFiles() {
        ArrayList<HHCaseImageModel> list = new ArrayList<>();
        if (contentCaseImageList != null) {
            for (HHCaseImageModel model : contentCaseImageList) {
                if (model.isPdf()) list.add(model);
            }
        }
        return list;
    }

    /**
     * The pathology component's text ({part, serialnumber, count}) as one line; "" when empty or
     * not JSON.
     */
    public String pathologyInfo() {
        if (TextUtils.isEmpty(text)) return "";
        try {
            JSONObject json = new JSONObject(text);
            StringBuilder builder = new StringBuilder();
            String serial = json.optString("serialnumber");
            String part = json.optString("part");
            int count = json.optInt("count");
            if (!TextUtils.isEmpty(serial)) builder.append("病理号: ").append(serial);
            if (!TextUtils.isEmpty(part)) builder.append(builder.length() > 0 ? "  " : "").append("部位: ").append(part);
            if (count > 0) builder.append(builder.length() > 0 ? "  " : "").append("数量: ").append(count);
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
