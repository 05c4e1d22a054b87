/*
 * A form entry backed by HHPatientInfoViewModel. Submission, edit tracking and reset all go to
 * that view model, so patientViewModel must be set before any of these calls. getErrorCode checks
 * the name, then the age, then the sex, and reports the first one that fails.
 */
package pacs.app.galmenix.com.consultation.create.entity;

import android.text.TextUtils;

import pacs.app.galmenix.com.consultation.create.viewModel.HHPatientInfoViewModel;

public class PatientEntity extends HHCreateEntity {
    public HHPatientInfoViewModel patientViewModel;

    public PatientEntity(int typeId, boolean match) {
        super(typeId, match);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public boolean canSubmit() {
        // Unlike getErrorCode, this uses the view model's own submit rule.
        return patientViewModel.canSubmit();
    }

    @Override
    public boolean valueChange() {
        return patientViewModel.modified;
    }

    @Override
    public void resumeValueChange() {
        patientViewModel.modified = false;
    }

    @Override
    public HHCreateErrorCode getErrorCode() {
        if (!havePatientName()) {
            // The onlySubmit flag picks a different message for a missing name.
            if (patientViewModel.onlySubmit) {
                return HHCreateErrorCode.patientNameFromCollection;
            }
            return HHCreateErrorCode.patientName;
        }
        if (TextUtils.isEmpty(patientViewModel.age.get())) {
            return HHCreateErrorCode.patientAge;
        }
        // Sex is missing only when neither flag is set.
        if (!patientViewModel.female.get() && !patientViewModel.male.get()) {
            return HHCreateErrorCode.patientSex;
        }
        // All three checks passed, so there is no specific error.
        return HHCreateErrorCode.unkown;
    }

    public boolean havePatientName() {
        return !TextUtils.isEmpty(patientViewModel.name.get());
    }
}
