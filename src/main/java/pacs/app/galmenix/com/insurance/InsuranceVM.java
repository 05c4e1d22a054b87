/*
 * View model for the insurance form. It is built from an order that another screen stored as JSON
 * in shared preferences. The constructor reads that order, fills the observable fields the layout
 * binds to, and starts loading two protocols. Submitting records agreement to both protocols once
 * both have loaded. If insurance is chosen and all four fields are filled, it saves the insurance
 * data and then moves to payment. If insurance is declined, it goes straight to payment. The save
 * call shows progress, and onSaveResult hides it and either calls onNext or shows the error.
 */
package pacs.app.galmenix.com.insurance;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;
import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.utils.HHDateUtils;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.util.Calendar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.model.HHConsulationModel;
import pacs.app.galmenix.com.pay.request.HHOrderPayCheckRequest;
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC;
import pacs.app.galmenix.com.uikit.HHUIViewModel;
import pacs.app.galmenix.com.user.HHUserRoute;
import pacs.app.galmenix.com.user.data.HHProtocolDataController;
import pacs.app.galmenix.com.user.data.HHUserProtocolModel;

public class InsuranceVM extends HHUIViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(true);
    public final ObservableBoolean insuranceSelected = new ObservableBoolean(false);
    public final ObservableBoolean insuranceDeselected = new ObservableBoolean(false);
    public final ObservableField insuredName = new ObservableField<>();
    public final View.OnClickListener selectInsuranceListener = v -> onSelectInsuranceClick(v);
    public final View.OnClickListener deselectInsuranceListener = v -> onDeselectInsuranceClick(v);
    public final View.OnClickListener protocolClickListener = v -> onProtocolClick(v);
    public final View.OnClickListener protocolPmClickListener = v -> onProtocolPmClick(v);
    public final View.OnClickListener dateClickListener = v -> onDateClick(v);
    public final ObservableField insuranceDate = new ObservableField();
    public final ObservableField cardId = new ObservableField();
    public final ObservableField phone = new ObservableField();
    public final View.OnClickListener submitClickListener = v -> onSubmitClick(v);
    public HHUserProtocolModel protocolModel;
    public HHUserProtocolModel protocolPmModel;
    public HHProtocolDataController protocolController;

    public HHProtocolDataController protocolPmController;

    public String orderId;

    public InsuranceVM(Context context, Intent data) {
        super(context);
        if (data == null) {
            // With no intent, nothing is filled in and the protocols are not loaded, so submit
            // never records any agreement.
            return;
        }
        String json = HHSharedPreferences.getValue("hh_order_model");
        // The stored order is cleared right after it is read, so only the first InsuranceVM to be
        // built sees it.
        HHSharedPreferences.putString("hh_order_model", "");
        Gson gson = new Gson();
        // Gson returns null for an empty or missing string, which leads to the branch below.
        HHConsulationModel model = gson.fromJson(json, HHConsulationModel.class);
        if (model == null) {
            loadProtocols();
            return;
        }
        // model is null when no order is stored; otherwise the stored JSON must describe an
        // order. Only its patient part is optional.
        orderId = model.orderid;
        insuredName.set(model.feidaoName);
        insuranceDate.set(model.feidaoTime);
        if (model.patient != null) {
            cardId.set(model.patient.patientCardId);
            phone.set(model.patient.patientphone);
        }
        loadProtocols();
    }

    private void loadProtocols() {
        // getProtocolController also stores the controller in the field of the same name. The
        // local variable shadows that field, and the lambda captures the local.
        HHProtocolDataController protocolController = getProtocolController(HHProtocolDataController.ProtocolType.insurance);
        if (protocolController != null) {
            protocolController.getProtocol((bSuc, errorMessage) -> {
                onInsuranceProtocolLoaded(protocolController, bSuc, errorMessage);
            });
        }
        HHProtocolDataController protocolPmController = getProtocolController(HHProtocolDataController.ProtocolType.insurancePm);
        if (protocolPmController != null) {
            protocolPmController.getProtocol((bSuc, errorMessage) -> {
                onInsurancePmProtocolLoaded(protocolPmController, bSuc, errorMessage);
            });
        }
    }

    private void submit() {
        //需要同意协议
        if (protocolModel != null && protocolPmModel != null) {
            AgreeProtocolDC idc = new AgreeProtocolDC(context);
            // Both agreement calls pass a null listener, so their results are not waited on. The
            // save or payment step below runs right away.
            idc.agreeProtocol(protocolModel.id, protocolModel.version, null);
            idc = new AgreeProtocolDC(context);
            idc.agreeProtocol(protocolPmModel.id, protocolPmModel.version, null);
        }
        //选择购买保险且入参完整时保存订单
        if (checkInsuranceSelected() && checkFields()) {
            saveOrder();
            return;
        }
        // Reached when no save ran. It goes on to payment only if insuranceDeselected is set (否);
        // with no choice made, or 是 with a field missing, nothing more happens.
        if (insuranceDeselected.get()) {
            onNext.next();
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, 0, (view, year, month, dayOfMonth) -> {
            onDateSet(view, year, month, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        // The minimum date is the current moment, so days in the past cannot be picked. The picker
        // opens on today's date.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * 校验全部输入
     */
    private boolean checkFields() {
        // The checks run in a fixed order: name, card id, date, phone. Only the first empty field
        // produces a toast.
        if (TextUtils.isEmpty((CharSequence) insuredName.get())) {
            showToast(R.string.hh_insurance_empty_name);
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) cardId.get())) {
            showToast(R.string.hh_insurance_empty_cardid);
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) insuranceDate.get())) {
            showToast(R.string.hh_insurance_empty_date);
            return false;
        }
        if (TextUtils.isEmpty((CharSequence) phone.get())) {
            showToast(R.string.hh_insurance_empty_phone);
            return false;
        }
        return true;
    }

    //region 点击监听
    private void onSelectInsuranceClick(View v) {
        selectInsurance();
    }

    private void onDeselectInsuranceClick(View v) {
        deselectInsurance();
    }

    private void onProtocolClick(View v) {
        HHUserRoute.protocol(context, HHProtocolDataController.ProtocolType.insurance);
    }

    public final void onProtocolPmClick(View v) {
        HHUserRoute.protocol(context, HHProtocolDataController.ProtocolType.insurancePm);
    }

    public final void onDateClick(View v) {
        showDatePicker();
    }

    public final void onSubmitClick(View v) {
        submit();
    }

    //endregion

    //region 保存保险订单数据回调
    public final void onSaveResult(boolean bSuc, String error) {
        // The progress shown in saveOrder is hidden here on both success and failure.
        dismissProgress();
        if (bSuc) {
            //进入支付
            onNext.next();
        } else {
            errorTips(error);
        }
    }

    //endregion

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so the 1 is added to get a month from 1 to 12. For
        // example, month 0 is written as 1. No zero padding is added to the month or the day.
        insuranceDate.set(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    public final void deselectInsurance() {
        // The two flags are always set as opposites, so once the user has chosen, exactly one of
        // them is true.
        insuranceSelected.set(false);
        insuranceDeselected.set(true);
    }

    public final void selectInsurance() {
        insuranceSelected.set(true);
        insuranceDeselected.set(false);
    }

    //保存保险订单数据
    public final void saveOrder() {
        showProgress();
        // The phone goes in the first map and the order fields in the second, and both are passed
        // to HHOrderPayCheckRequest. Guava's ImmutableMap.of rejects null values, so the phone
        // must have been filled in before this is called.
        new InsuranceDC(context).save(ImmutableMap.of("patientPhone", phone.get()), buildOrderParams(), (bSuc, error) -> {
            onSaveResult(bSuc, error);
        });
    }

    public final ImmutableMap buildOrderParams() {
        // The date string is parsed and the result is divided by 1000 before being sent as a
        // string.
        long time = HHDateUtils.timeStr2Long((String) insuranceDate.get()) / 1000;
        // Guava's ImmutableMap.of rejects null values, so orderId and the three fields must be
        // non-null here. submit only reaches this point after checkFields has passed, which makes
        // sure the three fields are not empty.
        return ImmutableMap.of(
                "orderId", this.orderId,
                "feidaoName", insuredName.get(),
                "feidaoTime", String.valueOf(time),
                "patientCardId", cardId.get()
        );
    }

    /**
     * 校验是否购买保险：“是”或者“否”
     */
    public final boolean checkInsuranceSelected() {
        // The prompt covers only the case where neither option is chosen. The return value
        // reflects insuranceSelected (是) alone.
        if (!(insuranceSelected.get() || insuranceDeselected.get())) {
            errorTips(context.getString(R.string.hh_insurance_notify_check));
        }
        return insuranceSelected.get();
    }

    public final HHProtocolDataController getProtocolController(HHProtocolDataController.ProtocolType type) {
        // Each protocol type has its own controller, created on first use and reused afterwards.
        // Any other type returns null.
        if (type == HHProtocolDataController.ProtocolType.insurance) {
            if (protocolController == null) {
                protocolController = new HHProtocolDataController(context, type.getTypeValue());
            }
            return protocolController;
        } else if (type == HHProtocolDataController.ProtocolType.insurancePm) {
            if (protocolPmController == null) {
                protocolPmController = new HHProtocolDataController(context, type.getTypeValue());
            }
            return protocolPmController;
        }
        return null;
    }

    public final void onInsuranceProtocolLoaded(HHProtocolDataController controller, boolean bSuc, String error) {
        // mData is stored whether or not bSuc is true. submit only records agreement when both
        // models are non-null.
        this.protocolModel = controller.mData;
    }

    public final void onInsurancePmProtocolLoaded(HHProtocolDataController controller, boolean bSuc, String error) {
        this.protocolPmModel = controller.mData;
    }

    /**
     * Inner data controller that sends the insurance save as an HHOrderPayCheckRequest. Its
     * response type is HHEmptyModel, so only success or the error reaches the listener.
     */
    public class InsuranceDC extends HHDataController<HHEmptyModel> {
        public InsuranceDC(Context context) {
            super(context);
        }

        public void save(ImmutableMap<String, Object> params, ImmutableMap<String, Object> saveParams, HHDataControllerListener listener) {
            HHOrderPayCheckRequest request = new HHOrderPayCheckRequest(params, saveParams);
            request(request, listener);
        }
    }
}
