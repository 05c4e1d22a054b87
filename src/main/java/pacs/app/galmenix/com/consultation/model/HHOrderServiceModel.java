package pacs.app.galmenix.com.consultation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * The service an order asks for: how it is provided (provideType), the department, and the
 * experts serving it. invite is 1 when the signed-in expert was invited to the order.
 */
public class HHOrderServiceModel implements Serializable {
    public String provideType;
    public int deptId;
    public int subDeptId;
    public int invite;
    public ArrayList<HHDoctorInfo> expertList;

    public boolean isInvite() {
        return invite == 1;
    }

    public boolean haveExpertList() {
        return expertList != null && !expertList.isEmpty();
    }

    /**
     * An MDT order names all its experts, joined by "、"; any other order the first expert's info.
     */
    public String getExpertInfo(boolean isMdt) {
        if (!haveExpertList()) return "";
        if (!isMdt) return expertList.get(0).getDoctorInfo();
        StringBuilder builder = new StringBuilder();
        for (HHDoctorInfo info : expertList) {
            if (TextUtils.isEmpty(info.name)) continue;
            if (builder.length() > 0) builder.append("、");
            builder.append(info.name);
        }
        return builder.toString();
    }
}
