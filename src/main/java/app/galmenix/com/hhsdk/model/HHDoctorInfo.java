package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A doctor as the server describes one: the signed-in doctor, or an expert of the lists.
 */
public class HHDoctorInfo implements java.io.Serializable {
    /** authhh: the doctor's certification. */
    public static final int AUTH_IN_CHECK = 0;
    public static final int AUTH_PASSED = 1;
    public static final int AUTH_FAILED = 2;

    public String doctorid;
    public String id;
    public String MDTId;
    /** In an order's expert list: the service (e.g. "Temp") the expert serves it with. */
    public String serviceType;
    public long uuid;
    public String name;
    public String phoneno;
    public String photourl;
    public String logo;
    public String signature;
    public String userToken;
    public int role;

    public String hospital;
    public String hospitalid;
    public String department;
    public long deptid;
    public long standardid;
    public String standardDeptname;

    public String title;
    public int titleid;
    public String speciality;
    public String introduction;
    public String brief;
    public String descn;

    /** 0 online. */
    public int expertstatus;
    public String expertStatusDesc;
    /** 1: doctors of the same hospital see this doctor. */
    public int ishospitalvisible;
    /** 0: a doctor who asks for consultations; other values: an expert who answers them. */
    public int doctortype;
    /** Features the doctor's account has, e.g. "KEYAN_HOSPTIAL_INTERNAL", "ONE_KEY_ORDER". */
    public ArrayList<String> properties;

    public int authhh;
    public String cardId;
    public String cardurl;
    public String cardurl1;
    public String cardurl2;
    public String superLicenseUrl;
    public String superLicense1Url;
    public AgentManager agentManager;

    public String providetype;
    public String specialIcon;
    public int activityNumber;
    public String replyaverage;
    public String todayreply;
    public ArrayList<String> diseaseList;
    public float price;
    public float discountprice;
    public float videoprice;
    public float videodiscountprice;
    public float feidaoprice;
    public float feidaodiscountprice;
    public boolean hidePrice;
    public String priceAlias;
    public ArrayList<HHExpButtonItemModel> buttonList;

    public static class AgentManager implements java.io.Serializable {
        public String name;
        public String phoneno;
    }

    public boolean normalDoctor() {
        return doctortype == 0;
    }

    public boolean sameHospitalVisible() {
        return ishospitalvisible == 1;
    }

    public boolean containsProperties(String property) {
        return properties != null && properties.contains(property);
    }

    public boolean isAuth() {
        return authhh == AUTH_PASSED;
    }

    public boolean inAuth() {
        return authhh == AUTH_IN_CHECK;
    }

    public boolean isAuthFailed() {
        return authhh == AUTH_FAILED;
    }

    public boolean haveLicense() {
        return !TextUtils.isEmpty(superLicenseUrl) || !TextUtils.isEmpty(superLicense1Url);
    }

    /** The expert's detail offers the server's own buttons (buttonList) instead of the service types. */
    public boolean hasExpertButtons() {
        return buttonList != null && !buttonList.isEmpty();
    }

    /** The photo of the expert lists: the photo, else the logo. */
    public String expertListPhoto() {
        return TextUtils.isEmpty(photourl) ? logo : photourl;
    }

    // Members the consultation area reads: an expert's id, the doctor's film nurse, price, hospital.
    public String expertid;
    public String nurseid;
    public float expertPrice;
    public HHospital tHospital;

    /** The doctor has a nurse who uploads the patients' films. */
    public boolean haveNurse() {
        return !TextUtils.isEmpty(nurseid);
    }

    /** The avatar shown in messages (a square photo). */
    public String SqureUrl() {
        return photourl;
    }

    /** "name title hospital department", skipping what is empty. */
    public String getDoctorInfo() {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{name, title, hospital, department}) {
            if (TextUtils.isEmpty(part)) continue;
            if (builder.length() > 0) builder.append("  ");
            builder.append(part);
        }
        return builder.toString();
    }
}
