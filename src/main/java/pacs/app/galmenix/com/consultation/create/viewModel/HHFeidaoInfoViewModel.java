/*
 * Handles an agree/disagree choice paired with a date, restored from and saved to HHFeidaoInfo
 * JSON. The two click handlers keep agreed and disagreed exclusive. getChangeExpert maps them to
 * "1", "0" or null, the codes loadFromJson reads back.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.Gson;

public class HHFeidaoInfoViewModel extends BaseObservable {
    public ObservableField dateField = new ObservableField();
    public ObservableBoolean agreed = new ObservableBoolean();
    public ObservableBoolean disagreed = new ObservableBoolean();

    public HHFeidaoInfoViewModel(String json) {
        if (!TextUtils.isEmpty(json)) {
           loadFromJson(json);
        }
    }

    public View.OnClickListener agreeClick = this::onAgreeClick;
    private void onAgreeClick(View v) {
        agreed.set(true);
        disagreed.set(false);
    }

    public View.OnClickListener disagreeClick = this::onDisagreeClick;
    private void onDisagreeClick(View v) {
        agreed.set(false);
        disagreed.set(true);
    }

    public boolean canSubmit() {
        // A date and one of the two choices are both required.
        return !TextUtils.isEmpty((String)dateField.get())
                &&(agreed.get()||disagreed.get());
    }

    public final String getChangeExpert() {
        if (agreed.get()) {
            return HHFeidaoInfo.AGREE;
        } else if (disagreed.get()) {
            return HHFeidaoInfo.UNAGREE;
        }
        // Neither chosen; Gson by default leaves a null changeExpert out of the output.
        return null;
    }

    public final void loadFromJson(String json ) {
        Gson gson = new Gson();
        HHFeidaoInfo info = gson.fromJson(json, HHFeidaoInfo.class);
        if (info != null) {
            this.dateField.set(info.date);
            // Any code other than "1" or "0", including a missing one, leaves both choices
            // unchecked.
            agreed.set(TextUtils.equals(HHFeidaoInfo.AGREE,info.changeExpert));
            disagreed.set(TextUtils.equals(HHFeidaoInfo.UNAGREE,info.changeExpert));
        }
    }

    public String getJson() {
        HHFeidaoInfo info = new HHFeidaoInfo();
        info.date = (String)dateField.get();
        info.changeExpert = getChangeExpert();
        Gson gson = new Gson();
        return gson.toJson(info);
    }



}
