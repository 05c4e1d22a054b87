/*
 * Holds the DICOM section's editable state: modality flags, a free-text region and a list of
 * per-date entries, each a HHDicomTimeViewModel. Saved strings come in through loadTimeModels and
 * setTypesFromNames and go back out through getDateStrings and getTypeNames. Both directions use
 * the same name spellings and the same "￥" separator, so saved values reload. HHDicomViewModel
 * owns an instance and sets dicomNumberRequirement before loading, so every entry created here
 * receives it. It also writes uploadChannel when a channel is picked.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.common.collect.Lists;

import java.util.ArrayList;

public class HHDicomInfoViewModel extends BaseObservable {
    /**
     * Channel code written by HHDicomViewModel's select methods: "0", "1" or the empty string.
     */
    public String uploadChannel;
    public String dicomNumberRequirement;

    public final ObservableField regions = new ObservableField();
    public final ArrayList<HHDicomTimeViewModel> timeModels = Lists.newArrayList();

    public final ObservableBoolean hasCt = new ObservableBoolean(false);
    public final ObservableBoolean hasMr = new ObservableBoolean(false);
    public final ObservableBoolean hasDsa = new ObservableBoolean(false);
    public final ObservableBoolean hasPetCt = new ObservableBoolean(false);
    public final ObservableBoolean hasOther = new ObservableBoolean(false);

    public HHDicomTimeViewModel addNewTimeModel() {
        // A null date makes the new entry show the placeholder until a date is picked.
        HHDicomTimeViewModel ret = new HHDicomTimeViewModel(this.dicomNumberRequirement,null);
        timeModels.add(ret);
        return ret;
    }

    public boolean isComplete() {
        // Needs at least one modality, one finished date entry and a non-empty region;
        // getDateStrings runs dataComplatge on every entry, so this check can flip showError on
        // incomplete ones.
        return !getTypeNames().isEmpty()
                && !getDateStrings().isEmpty()
                && !TextUtils.isEmpty((String) regions.get());
    }

    public boolean canAddNewTime() {
        // Guarantees a non-empty list before the last element is read; a new entry is allowed only
        // once that last one is complete.
        checkEmptyTime();
        return timeModels.get(timeModels.size() - 1).dataComplatge();
    }

    public boolean canDelTime() {
        // At least one entry must always remain.
        return timeModels.size() > 1;
    }

    public void checkEmptyTime() {
        if (timeModels.isEmpty()) {
            addNewTimeModel();
        }
    }

    public void loadTimeModels(ArrayList<String> dates) {
        if (dates != null) {
            for (String d : dates) {
                // Each saved string is "date￥number"; a string without the separator yields an
                // entry with only a date.
                String[] split = d.split("￥");
                HHDicomTimeViewModel model = new HHDicomTimeViewModel(this.dicomNumberRequirement,split[0]);
                if (split.length > 1) {
                    model.dicomNumber.set(split[1]);
                }
                timeModels.add(model);
            }

        }
    }

    public ArrayList<String> getDateStrings() {
        ArrayList<String> ret = Lists.newArrayList();
        for (HHDicomTimeViewModel model : timeModels) {
            // Incomplete entries are left out of the saved list.
            if (model.dataComplatge()) {
                ret.add((String) model.date.get() + "￥" + (String) model.dicomNumber.get());
            }
        }
        return ret;
    }

    public static class HHDicomType {

    }

    public ArrayList<String> getTypeNames() {
        // Names come out in a fixed order (CT, DSA, MR, PET-CT, OTHER), whatever order the flags
        // were set in.
        ArrayList<String> ret = Lists.newArrayList();
        if (hasCt.get()) {
            ret.add("CT");
        }
        if (hasDsa.get()) {
            ret.add("DSA");
        }
        if (hasMr.get()) {
            ret.add("MR");
        }
        if (hasPetCt.get()) {
            ret.add("PET-CT");
        }
        if (hasOther.get()) {
            ret.add("OTHER");
        }
        return ret;
    }

    public void setTypesFromNames(ArrayList<String> names) {
        if (names != null) {
            // Only ever sets flags to true, never clears them; unrecognised names are ignored.
            for (String name : names) {
                switch (name) {
                    case "CT":
                        hasCt.set(true);
                        break;
                    case "DSA":
                        hasDsa.set(true);
                        break;
                    case "MR":
                        hasMr.set(true);
                        break;
                    case "PET-CT":
                        hasPetCt.set(true);
                        break;
                    case "OTHER":
                        hasOther.set(true);
                        break;
                }
            }
        }
    }

}
