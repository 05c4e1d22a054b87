package pacs.app.galmenix.com.consultation.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHOrderCompomentModel;
import pacs.app.galmenix.com.application.HHProvideType;
import pacs.app.galmenix.com.consultation.constants.HHConsulationType;

/**
 * One consultation order as the server sends it (list rows, detail, drafts being edited).
 * state is an HHConsulationState code, ispay above 0 once paid, provideType how the service is
 * provided (see HHProvideType), orderType COMMON / DEPT / BINGLI / FAMILY_DOCTOR / ...
 */
public class HHConsulationModel implements Serializable {
    public String orderid;
    public String doctorid;
    public String expertid;
    public int state;
    public int ispay;
    public int isask;
    public String orderType;
    public String provideType;
    public long provideTime;
    public long createtime;
    public String orderStatusTips;
    public String objective;
    public String currentDescn;
    public String serviceExpertName;
    public String doctorname;
    public String hospitalname;
    public boolean hidePrice;
    public String priceAlias;
    public float price;
    public float payMoney;
    public float needPayMoney;
    /** Set by the server when the order needs no payment from the doctor. */
    public boolean isSkipPay;
    public boolean submitBingli;
    public boolean needInsuranceInfo;
    public boolean isVideoFinish;
    /** Set by the server while the requesting doctor still has to ask for the DICOM images. */
    public boolean needNotifyDicom;
    /** Where the order was placed: "WMP" for the WeChat mini program. */
    public String source;
    /** The hospital id of the expert's side; the same as the doctor's for in-hospital orders. */
    public String expertHospitalId;
    public long patientUuid;
    public String doctorUuid;
    public String feidaoName;
    public String feidaoTime;
    public String signiture;
    public String pay_no;
    public HHPatientModel patient;
    public HHDoctorInfo doctor;
    public HHOrderServiceModel orderService;
    public HHOrderMessageModel orderMessage;
    public HHOrderCompomentModel orderComponent;
    public HHPayParamte payParamte;
    public ArrayList<HHOrderAskModel> orderaskList;

    /** An MDT team serves the order; MDT teams' ids start with "MDT". */
    public boolean isMdt() {
        return !TextUtils.isEmpty(expertid) && expertid.startsWith("MDT");
    }

    /** The signed-in expert was invited to this order. */
    public boolean haveInvite() {
        return orderService != null && orderService.isInvite();
    }

    public boolean isSameDept() {
        return HHConsulationType.DEPT.isSame(orderType);
    }

    public boolean normalOrder() {
        return HHConsulationType.COMMON.isSame(orderType);
    }

    public boolean isFamilyOrder() {
        return TextUtils.equals(orderType, "FAMILY_DOCTOR") && patientUuid > 0;
    }

    public boolean isLocalHospital() {
        return doctor != null && !TextUtils.isEmpty(expertHospitalId)
                && TextUtils.equals(doctor.hospitalid, expertHospitalId);
    }

    public boolean needNotifyDicom() {
        return needNotifyDicom;
    }

    public boolean isPaySuccess() {
        return ispay > 0;
    }

    public boolean skipPay() {
        return isSkipPay;
    }

    public boolean isDetection() {
        return TextUtils.equals(provideType, "detection");
    }

    public boolean fromWMP() {
        return TextUtils.equals(source, "WMP");
    }

    /** The order's video runs on the SW (Agora) line instead of TRTC. */
    public boolean fromSrtc() {
        return TextUtils.equals(source, "SRTC");
    }

    public boolean haveMessageTips() {
        return orderMessage != null && !TextUtils.isEmpty(orderMessage.msg);
    }

    /** The name of the order's service, as its provide type calls it. */
    public String getGroupName() {
        return HHProvideType.getName(provideType);
    }

    public long getPatientUuid() {
        return patientUuid;
    }

    /** The insured's name and card number are filled in. */
    public boolean insuranceData() {
        return !TextUtils.isEmpty(feidaoName) && patient != null && !TextUtils.isEmpty(patient.patientCardId);
    }
}
