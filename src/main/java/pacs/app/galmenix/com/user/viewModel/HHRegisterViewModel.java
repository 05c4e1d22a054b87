/*
 * Drives the registration form. On top of the phone, SMS code and new-password fields inherited
 * from HHFindPasswordViewModel, it holds name, hospital, department, title and standard-department
 * choices, which picker screens send back through result(). The title and standard-department
 * pickers first make sure the title list is cached, and fetch it behind a progress dialog if it is
 * not. Protocol contents load at construction. On submit the form is validated, any loaded
 * protocols are recorded as agreed, and the SMS code is checked. Only then is the registration
 * posted, and success finishes the activity with the phone and password as its result.
 */
package pacs.app.galmenix.com.user.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.datacontroller.HHSmsCodeDataController;
import app.galmenix.com.hhsdk.model.HHDoctorTitle;
import app.galmenix.com.hhsdk.model.HHSubDept;
import app.galmenix.com.hhsdk.model.HHospital;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.ImmutableMap;

import kotlin.Unit;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC;
import pacs.app.galmenix.com.protocol_confirm.ProtocolContentModel;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.user.data.HHTitleDataController;
import pacs.app.galmenix.com.user.data.HHUpdateController;

public class HHRegisterViewModel extends HHFindPasswordViewModel {
    public final Activity activity;
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableField name = new ObservableField<>();
    public ObservableField hospitalName = new ObservableField<>();
    public ObservableField deptName = new ObservableField<>();
    public ObservableField titleName = new ObservableField<>();

    /**
     * Validation reads these flags rather than the name fields, because the name fields start out
     * holding hint strings from initHints, so their text cannot show whether a choice was made.
     */
    public ObservableBoolean hospitalSelected = new ObservableBoolean();
    public ObservableBoolean deptSelected = new ObservableBoolean();
    public ObservableBoolean titleSelected = new ObservableBoolean();
    public ObservableBoolean orientationSelected = new ObservableBoolean();
    /**
     * hospitalId is null and deptId is 0 after the user picks the skip option, and requestBody
     * leaves those fields out in that case.
     */
    public String hospitalId;
    public String titleId;
    public long deptId;
    public long standardDeptId;
    public ObservableField standardDeptName = new ObservableField<>();

    /**
     * Hints and protocol loading start at once, and the protocol callbacks may arrive after the
     * form is already shown.
     */
    public HHRegisterViewModel(Activity context) {
        super(context);
        this.activity = context;
        loading.set(false);
        initHints();
        loadProtocols();
    }

    /**
     * Checks only the profile fields, in the order name, hospital, title, standard department, and
     * reports the first one missing; department is not required.
     */
    private boolean checkInputs() {
        if (TextUtils.isEmpty((CharSequence) name.get())) {
            errorTips(context.getString(R.string.hh_empty_name));
            return false;
        }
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

    public View.OnClickListener titleClickListener = v -> onTitleClick(v);

    private void onTitleClick(View v) { showTitle(); }

    public View.OnClickListener departClickListener = v -> onDepartClick(v);

    private void onDepartClick(View v) { chooseDepart(); }

    public View.OnClickListener hospitalClickListener = v -> onHospitalClick(v);

    public View.OnClickListener orientationClickListener = v -> onOrientationClick(v);

    public View.OnClickListener submitClickListener2 = v -> onSubmitClick2(v);

    public View.OnClickListener protocolClickListener = v -> onProtocolClick(v);

    public AgreeProtocolDC agreeProtocolDC;
    public ProtocolContentModel agreementContent, privacyContent;
    public View.OnClickListener privacyClickListener = v -> onPrivacyClick(v);

    private void onHospitalClick(View v) { chooseHospital(); }

    private void onOrientationClick(View v) { showOrientation(); }

    private void onSubmitClick2(View v) {
        submitRegister();
    }

    private void onProtocolClick(View v) {
        HHUserRoute.protocol(context, HHProtocolDataController.ProtocolType.user);
    }

    public final void onPrivacyClick(View v) { openPrivacy(); }

    /**
     * Routes a picker result by request code: 1 is title, 2 is department, 3 is hospital plus
     * department and 5 is standard department; other codes are ignored. data must not be null,
     * since every handler reads extras from it directly.
     */
    public void result(int requestCode, Intent data){
        switch (requestCode){
            case 1:{
                applyTitle(data);
            }
            break;
            case 2:{
                applyDepart(data);
            }
            break;
            case 3:{
                applyHospitalResult(data);
            }
            break;
            case 5:{
                applyStandardDept(data);
            }
            break;
        }
    }

    private void applyStandardDept(Intent data){
        HHSubDept dept = (HHSubDept)data.getSerializableExtra("select_depart");
        if (dept != null){
            standardDeptName.set(dept.name);
            orientationSelected.set(true);
            standardDeptId = dept.id;
        }
    }

    private void applyTitle(Intent data){
        if (data.getSerializableExtra("select_title") != null){
            HHDoctorTitle title = (HHDoctorTitle) data.getSerializableExtra("select_title");
            if (title != null) {
                titleName.set(title.value);
                titleSelected.set(true);
                titleId = title.keyStr;
            }
        }
    }

    /**
     * Marks the department as chosen even when none came back; it then stores the fixed
     * placeholder label and id 0, so requestBody omits the department.
     */
    private void applyDepart(Intent data){
        HHSubDept subDept = (HHSubDept) data.getSerializableExtra("select_depart");
        deptSelected.set(true);
        if (subDept != null) {
            deptName.set(subDept.name);
            deptId = subDept.id;
        }else{
            deptName.set("暂不填写科室");
            deptId = 0;
        }
    }

    /**
     * The hospital picker can also return a department. Both are marked chosen, and either missing
     * value becomes a placeholder, which also clears any department chosen earlier.
     */
    private void applyHospitalResult(Intent data){
        HHospital hospital = (HHospital) data.getSerializableExtra("select_hospital");
        HHSubDept subDept = (HHSubDept) data.getSerializableExtra("select_depart");
        hospitalSelected.set(true);
        deptSelected.set(true);
        if (hospital != null) {
            hospitalName.set(hospital.name);
            hospitalId = hospital.hospitalid;
        }else{
            hospitalName.set("暂不填写医院");
            hospitalId = null;
        }
        if (subDept != null) {
            deptName.set(subDept.name);
            deptId = subDept.id;
        }else{
            deptName.set("暂不填写科室");
            deptId = 0;
        }
    }

    public final void chooseHospital(){
        HHUserRoute.selectHospital(activity, false);
    }

    private void chooseOrientation(){
        HHUserRoute.selectOrientation(activity, HHTitleDataController.getSubDeptList());
    }

    private void chooseTitle(){
        HHUserRoute.selectTitle(activity, HHTitleDataController.getTitles(), -1);
    }

    public final void initHints(){
        hospitalName.set(context.getString(R.string.hh_hospital_hint));
        deptName.set(context.getString(R.string.hh_depart_dir_hint));
        titleName.set(context.getString(R.string.hh_select_title_hint));
        standardDeptName.set(context.getString(R.string.hh_depart_dir_hint));
    }

    /**
     * The orientation and title pickers share the cached title data, which is fetched on demand
     * only when the cache is empty.
     */
    private void showOrientation(){
        if (HHTitleDataController.haveTitlesInCache()){
            chooseOrientation();
        }else{
            requestTitlesThen(()->chooseOrientation());
        }
    }

    private void showTitle(){
        if (HHTitleDataController.haveTitlesInCache()) {
            chooseTitle();
        }else {
            requestTitlesThen(()->chooseTitle());
        }
    }

    /**
     * Needs a real hospital id. After the skip-hospital option, hospitalSelected is true but
     * hospitalId is null, so the department picker stays closed and the empty-hospital message is
     * shown.
     */
    private void chooseDepart() {
        if (hospitalSelected.get() && !TextUtils.isEmpty(hospitalId)) {
            HHUserRoute.selectDepart(activity, hospitalId);
        }else {
            errorTips(context.getString(R.string.hh_empty_hospital));
        }
    }

    public final AgreeProtocolDC getAgreeProtocolDC(){
        if (agreeProtocolDC == null){
            agreeProtocolDC = new AgreeProtocolDC(context);
        }
        return agreeProtocolDC;
    }

    // Loads the title list first, then continues with the given step
    private void requestTitlesThen(Next next){
        showProgress();
        // Progress is dismissed before branching, so both the follow-up step and the error message
        // run with the dialog closed.
        new HHTitleDataController(activity).requestTitle((success, msg)->{
            dismissProgress();
            if (success){
                next.onNext();
            }else{
                errorTips(msg);
            }
        });
    }

    /**
     * The phone must have at least 11 characters (a 10-digit number fails), the SMS code must be
     * non-empty and the password must have at least 6 characters; after that, the profile checks
     * run.
     */
    public final boolean validateForm() {
        String phoneNumber = (String) phone.get();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
            errorTips(context.getString(R.string.hh_phone_error));
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) smsCode.get())) {
            errorTips(context.getString(R.string.hh_phonecode_error));
            return false;
        }
        String password = (String) newPassword.get();
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            errorTips(context.getString(R.string.hh_password_hint));
            return false;
        }
        return checkInputs();
    }

    public final void submitRegister() {
        if (!validateForm()) {
            return;
        }
        // Agreement is sent with no callback and before the SMS check, so it is recorded even if
        // the code check or registration later fails; it is skipped while the content has not
        // loaded.
        if(agreementContent!=null
                &&agreementContent.getId()!=null
                &&agreementContent.getVersion()!=null) {
            new AgreeProtocolDC(activity).agreeProtocol(agreementContent.getId(),
                    agreementContent.getVersion(),null);
        }

        if(privacyContent!=null
                &&privacyContent.getId()!=null
                &&privacyContent.getVersion()!=null) {
            new AgreeProtocolDC(activity).agreeProtocol(privacyContent.getId(),
                    privacyContent.getVersion(),null);
        }

        // Progress stays open across both the code check and registration, and is dismissed only
        // in the failure branch here or in registerUser's callback.
        showProgress();
        checkCode((success, message) -> {
            if (success){
                registerUser();
            }else {
                dismissProgress();
                errorTips(message);
            }
        });
    }

    /**
     * On success, the phone and the unhashed password go back to the calling activity as its
     * result.
     */
    public final void registerUser() {
        new HHUpdateController(activity).registe(requestBody(), (success, msg) -> {
            dismissProgress();
            if (success){
                Intent intent = new Intent();
                intent.putExtra("phone", (String) phone.get());
                intent.putExtra("password", (String) newPassword.get());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                errorTips(msg);
            }
        });
    }

    public interface Next{
        void onNext();
    }

    /**
     * Guava's ImmutableMap rejects null values, so every value put here must be non-null at submit
     * time.
     */
    private ImmutableMap requestBody() {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        builder.put("mobile", phone.get());
        builder.put("smsCode", smsCode.get());
        // The password passes through HHStringUtils.getSHA1 before it is sent; the typed value
        // stays only in newPassword.
        builder.put("password", HHStringUtils.getSHA1((String) newPassword.get()));
        builder.put("role", 1);
        builder.put("eulaversion", "1.7");
        builder.put("name", name.get());
        builder.put("title", titleName.get());
        builder.put("titleid", titleId);
        // Hospital and department are included only for real selections, because an empty
        // hospitalId or a deptId of 0 marks the skip option.
        if (!TextUtils.isEmpty(hospitalId)){
            builder.put("hospitalName", hospitalName.get());
            builder.put("hospitalId", hospitalId);
        }
        if (deptId != 0){
            builder.put("deptName", deptName.get());
            builder.put("deptId", deptId);
        }
        // The standard department is always sent, since checkInputs requires it to have been
        // chosen.
        builder.put("standardid", standardDeptId);
        builder.put("standardDeptname", standardDeptName.get());
        return builder.build();
    }

    public final void openPrivacy() {
        HHBrowser.web(context,"https://agreement.example/patient_web/agreement/index.html?pid=10397&ref=d2d","隐私政策");
    }

    /**
     * Returns Unit so the method reference can serve where a Kotlin function returning Unit is
     * expected, as in loadProtocols.
     */
    public final Unit setAgreementContent(ProtocolContentModel data){
        agreementContent = data;
        return Unit.INSTANCE;
    }

    public final Unit setPrivacyContent(ProtocolContentModel data){
        privacyContent = data;
        return Unit.INSTANCE;
    }

    /**
     * Both requests share one lazily created AgreeProtocolDC, and the setters above keep each
     * result for submitRegister.
     */
    public final void loadProtocols() {
        getAgreeProtocolDC().getConfirmContent("1004",this::setAgreementContent);
        getAgreeProtocolDC().getConfirmContent("10397",this::setPrivacyContent);
    }

    /**
     * Tells the inherited SMS code logic to use the registration code type.
     */
    @Override
    public HHSmsCodeDataController.HHSmsType getSmsType() {
        return HHSmsCodeDataController.HHSmsType.registe;
    }
}
