/*
 * Chooses which create-consultation activity to open: the quick-create screen or the standard one.
 * One overload decides from the signed-in doctor's ONE_KEY_ORDER property. The other decides from
 * whether the model's patient has a patient code. Both fall back to the standard screen when their
 * data is missing.
 */
package pacs.app.galmenix.com.consultation.create;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import pacs.app.galmenix.com.consultation.create.quick.HHQuickCreateAct;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;

public class HHCreateUtils {
    public static Class selectCreateClass(boolean quickOrder){
        return quickOrder ? HHQuickCreateAct.class : HHCreateAct.class;
    }

    public static Class getCreateClass(Context context) {
        HHDoctorInfo doctorInfo = HHAccount.getInstance(context).getmDoctorInfo();
        // With no doctor info, the standard screen is used.
        if(doctorInfo != null){
            return selectCreateClass(doctorInfo.containsProperties("ONE_KEY_ORDER"));
        }
        return HHCreateAct.class;
    }

    public static Class getCreateClass(HHConsulationModel consulationModel) {
        if(consulationModel != null) {
            HHPatientModel patient = consulationModel.patient;
            if(patient != null) {
                // A non-empty patientCode selects quick create; null or empty selects the standard
                // screen.
                return selectCreateClass(!TextUtils.isEmpty(patient.patientCode));
            }
        }
        return HHCreateAct.class;
    }

}
