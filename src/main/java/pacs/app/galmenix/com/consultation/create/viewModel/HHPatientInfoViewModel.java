/*
 * Form state for entering a patient's name, age and sex, exposed as observable fields for data
 * binding. The click listeners and updateSex always set the two sex flags together, so at most one
 * of them is true. canSubmit gates the form on a name, an age and a chosen sex, and getAge and
 * getSex turn the fields into values for submission. initKvo must run before edits are tracked in
 * modified. setOnlySubmit relabels the first field so it asks for a unique identifier instead of a
 * name.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class HHPatientInfoViewModel extends BaseObservable {
    public ObservableField title = new ObservableField<>("姓名");
    public ObservableField hint = new ObservableField<>("请输入患者姓名");
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> age = new ObservableField<>();
    public ObservableBoolean male = new ObservableBoolean();
    public ObservableBoolean female = new ObservableBoolean();
    public ObservableBoolean sexDefault = new ObservableBoolean(true);
    /**
     * Set to true by propertyCallback once initKvo has attached it; nothing in this class sets it
     * back to false.
     */
    public boolean modified;
    public boolean onlySubmit = false;

    public final Observable.OnPropertyChangedCallback propertyCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            modified = true;
        }
    };

    public View.OnClickListener maleListener = view -> {
        selectMale(view);
    };

    public View.OnClickListener femaleListener = view -> {
        selectFemale(view);
    };

    private void selectMale(View view) {
        male.set(true);
        female.set(false);
    }

    private void selectFemale(View view) {
        male.set(false);
        female.set(true);
    }

    public boolean canSubmit() {
        if (!TextUtils.isEmpty(name.get())
                && !TextUtils.isEmpty(age.get())
                && (female.get() || male.get())) {
            return true;
        }
        return false;
    }

    public int getAge() {
        String ageStr = age.get();
        // An empty or null age gives 0; any other text goes through Integer.parseInt, so the field
        // must hold digits or a NumberFormatException is thrown.
        return !TextUtils.isEmpty(ageStr) ? Integer.parseInt(ageStr) : 0;
    }

    public String getSex() {
        if (female.get()) {
            return "女";
        }
        if (male.get()) {
            return "男";
        }
        return "";
    }

    public void initKvo() {
        // Only name and the two sex flags are watched, so editing the age alone leaves modified
        // unchanged.
        name.addOnPropertyChangedCallback(propertyCallback);
        female.addOnPropertyChangedCallback(propertyCallback);
        male.addOnPropertyChangedCallback(propertyCallback);
    }

    public void setOnlySubmit() {
        title.set("识别");
        hint.set("请输入患者唯一识别码");
        onlySubmit = true;
    }

    public void updateSex(String sex) {
        // Matches the same two strings that getSex returns, so a value read by getSex can be
        // passed back in here; any other string, including null, clears both flags.
        male.set("男".equals(sex));
        female.set("女".equals(sex));
    }
}
