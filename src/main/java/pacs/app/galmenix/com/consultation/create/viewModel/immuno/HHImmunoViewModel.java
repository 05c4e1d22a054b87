/*
 * Holds the ordered list of entry view models for a section and converts the list to and from a
 * JSON string through Gson and HHImmunoModel. The constructor parses any given content, then adds
 * one blank entry if nothing was loaded, so a new list starts with at least one row. getContent
 * serialises the entries back, canSubmit requires every entry to pass its own check, and
 * updateImmnuo routes a returned tag selection to the entry that asked for it.
 */
package pacs.app.galmenix.com.consultation.create.viewModel.immuno;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import com.google.common.collect.Lists;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.model.HHImmunoItemModel;
import pacs.app.galmenix.com.consultation.model.HHImmunoModel;

public class HHImmunoViewModel extends BaseObservable {
    public final ArrayList<HHImmunoItemViewModel> items = Lists.newArrayList();

    public HHImmunoViewModel(String content) {
        if (!TextUtils.isEmpty(content)) {
            loadItems(content);
        }
        if (items.isEmpty()) {
            items.add(new HHImmunoItemViewModel(null));
        }
    }

    /**
     * Appends to the existing list rather than replacing it. A JSON literal null makes fromJson
     * return null, so nothing is added, while malformed JSON makes Gson throw.
     */
    public final void loadItems(String content) {
        Gson gson = new Gson();
        HHImmunoModel model = gson.fromJson(content, HHImmunoModel.class);
        if (model != null) {
            for (HHImmunoItemModel item : model.immunos) {
                items.add(new HHImmunoItemViewModel(item));
            }
        }
    }

    public String getContent() {
        HHImmunoModel model = toModel();
        Gson gson = new Gson();
        return gson.toJson(model);
    }

    public final HHImmunoModel toModel() {
        HHImmunoModel model = new HHImmunoModel();
        for (HHImmunoItemViewModel item : items) {
            model.immunos.add(item.toModel());
        }
        return model;
    }

    public ArrayList<HHImmunoItemViewModel> getmItems() {
        return items;
    }

    /**
     * An empty list counts as submittable.
     */
    public boolean canSubmit() {
        for (HHImmunoItemViewModel item : items) {
            if (!item.canSubmit()) {
                return false;
            }
        }
        return true;
    }

    public boolean moreOne() {
        return items.size() > 1;
    }

    /**
     * This may remove the only entry and leave the list empty; the constructor's blank-row rule is
     * not reapplied here.
     */
    public boolean removeLast() {
        if (items.isEmpty()) {
            return false;
        }
        items.remove(items.size() - 1);
        return true;
    }

    // Applies the selected tags to the first item that is waiting for them.
    public void updateImmnuo(Collection<HHImmunoTag> tags) {
        if (items.isEmpty()) {
            return;
        }
        // If no entry is waiting, the selection is dropped.
        for (HHImmunoItemViewModel item : items) {
            if (item.submitted) {
                item.tags.clear();
                item.tags.addAll(tags);
                item.submitted = false;
                break;
            }
        }
    }
}
