/*
 * The view model for the quick create form. It builds a fixed four-entry layout, identifies the
 * patient by a patient number instead of a name, and keeps the back button shown in the header.
 * After a network call it takes over only the returned patient, which getPatientInfo then formats
 * for the submit confirmation.
 */
package pacs.app.galmenix.com.consultation.create.quick;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateEntity;
import pacs.app.galmenix.com.consultation.create.entity.HHCreateErrorCode;
import pacs.app.galmenix.com.consultation.create.entity.HHPatientNumberEntity;
import pacs.app.galmenix.com.consultation.create.entity.TextEntity;
import pacs.app.galmenix.com.consultation.create.viewModel.HHConsulationBuilder;
import pacs.app.galmenix.com.consultation.create.viewModel.HHCreateViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHTextViewModel;
import pacs.app.galmenix.com.consultation.create.viewModel.HHeaderViewModel;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.consultation.model.HHPatientModel;

class HHQuickViewModel extends HHCreateViewModel {
    public HHQuickViewModel(Activity activity, Intent intent) {
        super(activity, intent);
    }

    public HHQuickViewModel(Activity activity, HHConsulationModel model) {
        super(activity, model);
    }

    @Override
    public ArrayList<HHCreateEntity> getLocalComponents() {
        // The order is heading, patient number, heading, objective, and the entries appear in the
        // form in this order.
        ArrayList<HHCreateEntity> result = new ArrayList<>();
        result.add(HHConsulationBuilder.createTypeEntity(getResString(R.string.hh_patient_number_title)));
        result.add(createPatientNumberEntity());
        result.add(HHConsulationBuilder.createTypeEntity(getObjectiveTitle()));
        result.add(createObjectiveEntity());
        return result;
    }

    public final HHCreateEntity createPatientNumberEntity() {
        TextEntity entity = new HHPatientNumberEntity(0, true);
        HHTextViewModel viewModel = new HHTextViewModel();
        viewModel.hint.set(getResString(R.string.hh_patient_number_hint));
        // The number is pre-filled from the patient code only when components are not fetched from
        // the server, that is, when a local model is being edited.
        if (!needRequestComponent()) {
            HHPatientModel patientModel = this.consulationModel.patient;
            if (patientModel != null) {
                viewModel.text.set(patientModel.patientCode);
            }
        }
        // Called after the hint and the pre-filled text are set, and before the view model is
        // attached to the entity.
        viewModel.initKvo();
        entity.textViewModel = viewModel;
        return entity;
    }

    @Override
    public void initHeader() {
        // Both header methods set showBack after the super call, so the base setup cannot switch
        // the back button off.
        super.initHeader();
        HHeaderViewModel headerViewModel = this.headerViewModel;
        if (headerViewModel != null) {
            headerViewModel.showBack.set(true);
        }
    }

    @Override
    public void refreshHeader() {
        super.refreshHeader();
        HHeaderViewModel headerViewModel = this.headerViewModel;
        if (headerViewModel != null) {
            headerViewModel.showBack.set(true);
        }
    }

    @Override
    public String getPatientNameError() {
        // The name-error text is taken from the patient number error, matching havePatientName2.
        return getResString(HHCreateErrorCode.patientNumber.getErrorDes());
    }

    // The quick form identifies the patient by the patient number entry.
    @Override
    public boolean havePatientName2() {
        for (HHCreateEntity entity : this.entities) {
            // The first entry with item type 12 decides the answer. The cast relies on every such
            // entry being an HHPatientNumberEntity. With no such entry, the method returns false.
            if (entity.getItemType() == 12) {
                HHPatientNumberEntity numberEntity = (HHPatientNumberEntity) entity;
                return numberEntity.textViewModel.haveContent();
            }
        }
        return false;
    }

    @Override
    public void updateModelAfterNet(HHConsulationModel model){
        // Only the patient is taken from the response, and only when it is present. Every other
        // field of the returned model is ignored.
        if (model != null && model.patient != null){
            this.consulationModel.patient = model.patient;
        }
    }

    public String getPatientInfo(){
        HHPatientModel patientModel = this.consulationModel.patient;
        if (patientModel != null){
            // Joins the name, the age with its unit and the sex with full-width commas, for
            // example name A, age 30 and sex M give A，30岁，M. The result is inserted into the
            // confirm string resource.
            return context.getString(R.string.hh_submit_consulation_confirm
                    , patientModel.patientname + "，" + patientModel.patientage + "岁，" + patientModel.patientsex);
        }
        // Null makes submitAfterSave skip both the dialog and the submit.
        return null;
    }
}
