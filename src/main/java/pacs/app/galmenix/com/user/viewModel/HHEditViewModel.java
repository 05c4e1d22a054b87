/*
 * Backs a doctor-profile edit screen. It seeds observable fields from the account's cached
 * HHDoctorInfo and opens hospital, department, title and orientation pickers through HHUserRoute.
 * Picker results come back through result(), which folds each returned intent into the fields, ids
 * and selected flags. canSave validates the form, data() builds the request map, and editSuccess
 * copies the edited values back into the cached info object. The title and orientation pickers
 * read HHTitleDataController's cache; if it is empty, requestTitles fetches it under a progress
 * HUD and opens the picker afterwards.
 */
package pacs.app.galmenix.com.user.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHDoctorTitle;
import app.galmenix.com.hhsdk.model.HHSubDept;
import app.galmenix.com.hhsdk.model.HHospital;

import com.google.common.collect.ImmutableMap;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHUIViewModel;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.data.HHTitleDataController;

public class HHEditViewModel extends HHUIViewModel {

    /**
     * These fields are untyped, which is why later code casts their values to String or
     * CharSequence.
     */
    public ObservableField specialty = new ObservableField();
    public ObservableField introduction = new ObservableField();
    public ObservableField hospital = new ObservableField();
    public ObservableField department = new ObservableField();
    public ObservableField title = new ObservableField();

    public ObservableBoolean hospitalSelected = new ObservableBoolean();
    public ObservableBoolean departSelected = new ObservableBoolean();
    public ObservableBoolean titleSelected = new ObservableBoolean();
    public ObservableBoolean orientationSelected = new ObservableBoolean();
    /**
     * Raised when a department result carries no department. It is cleared by endEditDepart
     * whenever any picker is opened.
     */
    public ObservableBoolean departPending = new ObservableBoolean();


    public final Observable.OnPropertyChangedCallback specialtyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
        }
    };


    public ObservableField<String> standardDeptName = new ObservableField<>();
    /**
     * Zero or empty means not chosen: loadDoctorInfo and data() treat only a non-empty hospitalId
     * and ids above zero as set.
     */
    public long deptId;
    public long standardId;
    public String hospitalId;
    public int titleId;


    /**
     * bindSpecialty runs before loadDoctorInfo, so the specialty callback is already registered
     * when the stored speciality is set.
     */
    public HHEditViewModel(Activity context) {
        super(context);
        this.activity = context;
        bindSpecialty();
        loadDoctorInfo();
    }

    /**
     * With no cached info, every flag stays false, so checkRequired fails until the user picks
     * values. Each flag is set only when its id is set, but the hospital, department and title
     * names are copied regardless. For example, deptid 0 with a department name shows the name
     * while departSelected stays false.
     */
    private void loadDoctorInfo() {
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        if (info == null) return;
        hospitalId = info.hospitalid;
        if (!TextUtils.isEmpty(hospitalId)) hospitalSelected.set(true);
        hospital.set(info.hospital);
        deptId = info.deptid;
        if (deptId > 0) departSelected.set(true);
        department.set(info.department);
        titleId = info.titleid;
        if (titleId > 0) titleSelected.set(true);
        title.set(info.title);
        standardId = info.standardid;
        if (standardId > 0) {
            standardDeptName.set(info.standardDeptname);
            orientationSelected.set(true);
        }
        specialty.set(info.speciality);
        introduction.set(info.introduction);
    }

    private void onTitleClick(View view) {
        chooseTitle();
    }

    private void onDepartClick(View view) {
        chooseDepart();
    }

    private void onHospitalClick(View view) {
        selectHospital(true);
    }

    private void onOrientationClick(View view) {
        chooseOrientation();
    }

    /**
     * These expose the private click handlers as listener fields for data binding.
     */
    public View.OnClickListener titleClickListener = this::onTitleClick;
    public View.OnClickListener departClickListener = this::onDepartClick;
    public View.OnClickListener hospitalClickListener = this::onHospitalClick;
    public View.OnClickListener orientationClickListener = this::onOrientationClick;


    /**
     * The department picker is opened with hospitalId, so a hospital must be chosen first;
     * otherwise the empty-hospital tip is shown and nothing opens.
     */
    public final void chooseDepart() {
        endEditDepart();
        if (!hospitalSelected.get() || TextUtils.isEmpty(hospitalId)) {
            errorTips(context.getString(R.string.hh_empty_hospital));
            return;
        }
        HHUserRoute.selectDepart(activity, hospitalId);
    }

    /**
     * Used for picker navigation, while strings and account lookups go through the inherited
     * context.
     */
    public final Activity activity;

    /**
     * On a cache miss the picker opens only from the fetch callback. If the fetch fails,
     * onTitleRequestDone shows the error and no picker opens.
     */
    public final void chooseOrientation() {
        if (HHTitleDataController.haveTitlesInCache()) {
            selectOrientation();
        } else {
            requestTitles(() -> {
                selectOrientation();
            });
        }
    }

    public final void chooseTitle() {
        if (HHTitleDataController.haveTitlesInCache()) {
            selectTitle();
        } else {
            requestTitles(() -> {
                selectTitle();
            });
        }
    }


    /**
     * Dispatch by request code: 1 to title, 3 to hospital, 2 to department, 5 to standard
     * department. Any other code is ignored.
     */
    public void result(int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                onTitleResult(data);
                break;
            case 3:
                onHospitalResult(data);
                break;
            case 2:
                onDepartResult(data);
                break;
            case 5:
                onStandardDepartResult(data);
                break;
        }
    }

    /**
     * departSelected is set even when no department comes back. In that case deptId drops to 0,
     * the old department name stays, and departPending is raised.
     */
    public final void onDepartResult(Intent data) {
        HHSubDept dept = (HHSubDept) data.getSerializableExtra("select_depart");
        departSelected.set(true);

        if (dept != null) {
            department.set(dept.name);
            deptId = dept.id;
        } else {
            deptId = 0;
            departPending.set(true);
        }
    }

    public final void onHospitalResult(Intent data) {
        //医院一旦修改，就需要选科室
        HHospital hospital = (HHospital) data.getSerializableExtra("select_hospital");
        hospitalSelected.set(true);
        if (hospital != null) {
            this.hospital.set(hospital.name);
            hospitalId = hospital.hospitalid;
        }
        // The same intent is then read for a "select_depart" extra. A hospital result without one
        // zeroes deptId and raises departPending. Without a "select_hospital" extra,
        // hospitalSelected still becomes true, but the name and id keep their old values.
        onDepartResult(data);


    }

    /**
     * Without a "select_depart" extra, nothing changes, including orientationSelected.
     */
    public final void onStandardDepartResult(Intent data) {
        HHSubDept standardDept = (HHSubDept) data.getSerializableExtra("select_depart");
        if (standardDept != null) {
            standardDeptName.set(standardDept.name);
            orientationSelected.set(true);
            standardId = standardDept.id;
        }
    }

    /**
     * An empty keyStr leaves the previous titleId while the title text changes. A non-numeric
     * keyStr makes Integer.parseInt throw NumberFormatException.
     */
    public final void onTitleResult(Intent data) {
        HHDoctorTitle doctorTitle = (HHDoctorTitle) data.getSerializableExtra("select_title");
        title.set(doctorTitle.value);
        titleSelected.set(true);
        if (!TextUtils.isEmpty(doctorTitle.keyStr)) {
            titleId = Integer.parseInt(doctorTitle.keyStr);
        }
    }

    /**
     * Checks run in a fixed order (required selections, then specialty, then introduction), and
     * the first failure shows its tip and returns false.
     */
    public boolean canSave() {
        if (!checkRequired()) return false;
        if (TextUtils.isEmpty((CharSequence) specialty.get())) {
            errorTips("我的擅长不能为空");
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) introduction.get())) {
            errorTips("我的履历不能为空");
            return false;
        }
        return true;
    }


    /**
     * Always included: title, titleid, introduction, speciality and doctorid. Only when set: the
     * hospital pair (non-empty hospitalId), department (non-null name), deptid (above 0) and the
     * standard pair (standardId above 0). The department null check keeps a null value out of
     * Guava's builder, which rejects nulls.
     */
    public ImmutableMap<String, Object> data() {
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builder();
        builder.put("title", title.get());
        builder.put("titleid", titleId);
        if (!TextUtils.isEmpty(hospitalId)) {
            builder.put("hospital", hospital.get());
            builder.put("hospitalid", hospitalId);
        }
        if (department.get() != null)
            builder.put("department", department.get());
        if (deptId > 0)
            builder.put("deptid", deptId);
        if (standardId > 0) {
            builder.put("standardid", standardId);
            builder.put("standardDeptname", standardDeptName.get());
        }
        builder.put("introduction", introduction.get());
        builder.put("speciality", specialty.get());
        // doctorid comes from the account's cached info at call time, not from a field of this
        // model.
        builder.put("doctorid", info.doctorid);
        return builder.build();
    }

    /**
     * Copies the current field values into the object returned by getmDoctorInfo, overwriting ids
     * even when they are 0 or empty.
     */
    public void editSuccess() {
        HHDoctorInfo info = HHAccount.getInstance(context).getmDoctorInfo();
        info.speciality = (String) specialty.get();

        info.introduction = (String) introduction.get();

        info.hospitalid = hospitalId;
        info.hospital = (String) hospital.get();

        info.deptid = deptId;
        info.department = (String) department.get();

        info.titleid = titleId;
        info.title = (String) title.get();

        info.standardid = standardId;
        info.standardDeptname = standardDeptName.get();

    }

    public void endEditDepart() {
        departPending.set(false);
    }

    /**
     * Returns "" for a null or empty specialty, so callers can take its length safely.
     */
    public String getSpeciality() {
        if (TextUtils.isEmpty((CharSequence) specialty.get()))
            return "";
        return (String) specialty.get();
    }


    public final void bindSpecialty() {
        specialty.addOnPropertyChangedCallback(specialtyCallback);
    }


    /**
     * Only hospital, title and orientation are required, checked in that order. The department is
     * not checked here.
     */
    public final boolean checkRequired() {

        if (!hospitalSelected.get()) {
            errorTips(context.getString(R.string.hh_empty_hospital));
            return false;
        }

        if (!titleSelected.get()) {
            errorTips(context.getString(R.string.hh_empty_title));
            return false;
        }

        if (!orientationSelected.get()) {
            errorTips(context.getString(R.string.hh_empty_orientation));
            return false;
        }
        return true;
    }

    /**
     * Reads the sub-department list from the title cache, so chooseOrientation calls this only
     * after confirming or filling that cache.
     */
    public final void selectOrientation() {
        endEditDepart();
        HHUserRoute.selectOrientation(activity, HHTitleDataController.getSubDeptList());
    }

    public final void selectTitle() {
        endEditDepart();
        HHUserRoute.selectTitle(activity, HHTitleDataController.getTitles(), -1);
    }

    public final void selectHospital(boolean open) {
        endEditDepart();
        HHUserRoute.selectHospital(activity, open);
    }


    /**
     * Closes the HUD opened by requestTitles before either continuing with next or showing the
     * error.
     */
    public final void onTitleRequestDone(HHRegisterViewModel.Next next, boolean success, String error) {
        dismissProgress();
        if (success) {
            next.onNext();
        } else {
            errorTips(error);
        }
    }

    /**
     * A new controller is created for each request, and the HUD stays up until onTitleRequestDone
     * runs.
     */
    public final void requestTitles(HHRegisterViewModel.Next next) {
        showProgress();
        HHTitleDataController controller = new HHTitleDataController(activity);
        controller.requestTitle((success, error) -> onTitleRequestDone(next, success, error));
    }

    /**
     * Length of the specialty text, or 0 when it is empty; for example, "abc" gives 3.
     */
    public int selection() {
        return getSpeciality().length();
    }
}
