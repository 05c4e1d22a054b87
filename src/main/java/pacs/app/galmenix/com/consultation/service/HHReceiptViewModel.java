/*
 * Holds the receipt form state for data binding and sends it to the "/system/addInvoice" call. The
 * observable fields hold what the user typed. The getters fall back to a resource hint or to the
 * name and phone given at construction when a field is empty. canSubmit checks only the address.
 * submit collects the values through buildParams and passes them to the inner data controller,
 * which wraps them in HHReceiptConfig.
 */
package pacs.app.galmenix.com.consultation.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.R;

public class HHReceiptViewModel extends BaseObservable {
    public final Context context;
    public View.OnClickListener submitClickListener;
    /**
     * These are raw ObservableField instances, so every read below casts to CharSequence or
     * String.
     */
    public ObservableField phoneField = new ObservableField();
    public ObservableField titleField = new ObservableField();
    public String orderId;
    public String phone;
    public String name;
    public ObservableField addressField = new ObservableField();
    public ObservableField userNameField = new ObservableField();
    public HHReceiptDataController dataController;

    public HHReceiptViewModel(Context context, String userName, String phone) {
        this.context = context;
        this.phone = phone;
        this.name = userName;
        dataController = new HHReceiptDataController(context);
    }

    private String getTitle() {
        // An empty or unset title falls back to the hint string resource, so the title is taken
        // from the resource whenever the user leaves it blank.
        if (TextUtils.isEmpty((CharSequence)titleField.get())) {
            return context.getString(R.string.hh_fapiao_title_hint);
        }
        return (String) titleField.get();
    }

    public final String getPhone() {
        // For example, with phoneField left blank and phone set at construction, the constructor
        // value is returned. If both are missing, the result is null.
        return TextUtils.isEmpty((CharSequence) phoneField.get())
                ? phone
                : (String) phoneField.get();
    }

    public boolean canSubmit() {
        // The address is the only required field. Title, name and phone all have fallbacks.
        if (TextUtils.isEmpty((CharSequence) addressField.get())) {
            showToast(R.string.hh_fapiao_address_tips);
            return false;
        }

        return true;
    }

    public final String getUserName() {
        return TextUtils.isEmpty((CharSequence) userNameField.get())
                ? name
                : (String) userNameField.get();
    }

    /**
     * Guava's ImmutableMap.of rejects null values, so a missing orderId, name or phone is sent as
     * an empty string, and the address must be non-null here.
     */
    public final ImmutableMap buildParams() {
        return ImmutableMap.of("title", getTitle(), "username",Strings.nullToEmpty(getUserName()),"orderId", Strings.nullToEmpty(orderId), "phonenum", Strings.nullToEmpty(getPhone()), "address", addressField.get());
    }

    public final void showToast(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public void submit(HHDataControllerListener listener) {
        // The listener receives the success flag and message from the data controller.
        dataController.submit(buildParams(), listener);
    }

    /**
     * This is an inner, non-static class, so each instance keeps a reference to the enclosing view
     * model.
     */
    public class HHReceiptDataController extends HHDataController {
        public HHReceiptDataController(Context context) {
            super(context);
        }

        public void submit(ImmutableMap<String, Object> params, HHDataControllerListener listener) {
            emptyModelRequest(new HHReceiptConfig(params), listener);
        }
    }

    public class HHReceiptConfig extends HHRequestConfig {
        public HHReceiptConfig(ImmutableMap<String, Object> params) {
            // Unlike the request configs in the request package, the parameters go to the base
            // class as the second argument and the first is null.
            super(null, params);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/system/addInvoice";
        }
    }
}
