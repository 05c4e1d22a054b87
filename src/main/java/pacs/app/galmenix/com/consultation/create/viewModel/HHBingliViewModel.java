/*
 * Binds the three fields of a bingli entry to the screen and converts them to and from the JSON
 * text stored in a form component.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;

/**
 * 既往病理
 **/
public class HHBingliViewModel extends BaseObservable {
    public final ObservableField part = new ObservableField();
    public final ObservableField serialNumber = new ObservableField();
    public final ObservableField count = new ObservableField();

    /**
     * Null or empty json leaves every field unset; a count of zero or less also stays unset, so it
     * shows as empty rather than 0.
     */
    public HHBingliViewModel(String json) {
        if(!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            HHBingliInfo info = gson.fromJson(json, HHBingliInfo.class);
            part.set(info.part);
            serialNumber.set(info.serialnumber);
            if(info.count > 0) {
                count.set(String.valueOf(info.count));
            }
        }
    }

    public boolean canSubmit() {
        return !(TextUtils.isEmpty((CharSequence) serialNumber.get()) || TextUtils.isEmpty((CharSequence) part.get()) || TextUtils.isEmpty((CharSequence) count.get()));
    }

    /**
     * An empty count is written as 0 in the JSON; count text must be digits, since
     * Integer.parseInt throws on anything else.
     */
    public String getJson() {
        HHBingliInfo info = new HHBingliInfo();
        info.serialnumber = (String) serialNumber.get();
        info.part = (String) part.get();
        if(!TextUtils.isEmpty((CharSequence) count.get()))
            info.count = Integer.parseInt((String) count.get());
        Gson gson = new Gson();
        return gson.toJson(info);
    }
}
