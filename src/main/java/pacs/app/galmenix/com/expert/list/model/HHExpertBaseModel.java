package pacs.app.galmenix.com.expert.list.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * One titled group of experts; a group of an MDT team lists the team's doctors.
 */
public class HHExpertBaseModel implements Serializable {
    public String title;
    public ArrayList<HHDoctorInfo> data;

    /**
     * A group of MDT teams: its first entry carries a team id ("MDT..."), as HHExpertInfo reads it.
     */
    public boolean isMdt() {
        if (data == null || data.isEmpty() || data.get(0) == null) return false;
        HHDoctorInfo first = data.get(0);
        String id = TextUtils.isEmpty(first.doctorid) ? first.MDTId : first.doctorid;
        return id != null && id.startsWith("MDT");
    }
}
