package pacs.app.galmenix.com.consultation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

/**
 * One message of an order (an ask, a reply, a supplement...), as the server lists it in
 * orderaskList. role is 1 for the requesting doctor and 2 for the expert.
 */
public class HHOrderAskModel implements Serializable {
    public int status;
    public int role;
    public long createtime;
    public HHDoctorInfo doctor;
    public String comments;
    public String commentsExtends;
    public String contentSound;
    public String contentType;
    public boolean showUpdateProvideTime;
    public ArrayList<HHCaseImageModel> caseImageList;

    /** A message its sender took back. */
    public boolean redoComments() {
        return TextUtils.equals(contentType, "redo");
    }

    /** The platform's notice offering the immunohistochemistry service. */
    public boolean isImmund() {
        return TextUtils.equals(contentType, "immuno");
    }

    public boolean isDicom() {
        return TextUtils.equals(contentType, "dicom");
    }

    public boolean haveVoice() {
        return !TextUtils.isEmpty(contentSound);
    }

    public boolean haveImage() {
        return caseImageList != null && !caseImageList.isEmpty();
    }

    public String avatorUrl() {
        return doctor == null ? "" : doctor.SqureUrl();
    }
}
