package pacs.app.galmenix.com.consultation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

/**
 * The patient of an order. patientimage holds the DICOM choice as JSON, patientdirs and
 * patientBingli name the patient's imaging and pathology folders when there are any.
 */
public class HHPatientModel implements Serializable {
    public String patientname;
    public int patientage;
    public String patientsex;
    public String patientCode;
    public String patientCardId;
    public String patientphone;
    public String patientimage;
    public String patientdirs;
    public String patientBingli;
    public ArrayList<HHCaseImageModel> caseImageList;

    /**
     * "name sex age岁" for the patient line; the requesting doctor also sees the phone number.
     */
    public String patientInfo(boolean isRequest) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(patientname) ? "患者" : patientname);
        if (!TextUtils.isEmpty(patientsex)) builder.append("  ").append(patientsex);
        if (patientage > 0) builder.append("  ").append(patientage).append("岁");
        if (isRequest && !TextUtils.isEmpty(patientphone)) builder.append("  ").append(patientphone);
        return builder.toString();
    }

    public boolean hasDicom() {
        return !TextUtils.isEmpty(patientdirs);
    }

    public boolean hasBingLi() {
        return !TextUtils.isEmpty(patientBingli);
    }
}
