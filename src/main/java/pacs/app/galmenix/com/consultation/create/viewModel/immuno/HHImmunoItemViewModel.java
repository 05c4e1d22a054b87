/*
 * Backs one editable entry made of number, part and count text plus a list of tags, and converts
 * it to and from an HHImmunoItemModel. A click calls submit, which posts an immuno-type
 * HHCreateEvent carrying the current tags keyed by id and marks the entry submitted.
 * HHImmunoViewModel.updateImmnuo later finds the first submitted entry, replaces its tags with the
 * returned selection and clears the flag. canSubmit is the validation gate for the whole entry.
 */
package pacs.app.galmenix.com.consultation.create.viewModel.immuno;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.model.HHImmunoItemModel;

public class HHImmunoItemViewModel extends BaseObservable {

    public ObservableField number = new ObservableField();
    public ObservableField part = new ObservableField();
    public ObservableField count = new ObservableField();

    /**
     * Each click calls submit directly, without checking canSubmit.
     */
    public View.OnClickListener clickListener = v -> onClick(v);

    private void onClick(View v) {
        submit();
    }

    public ObservableArrayList<HHImmunoTag> tags = new ObservableArrayList<>();
    // Set while this item waits for the tag selection result.
    public boolean submitted = false;

    /**
     * All four must be non-empty. Count must also be a whole number, since it is parsed later in
     * toModel.
     */
    public boolean canSubmit() {
        return !tags.isEmpty() && !TextUtils.isEmpty((CharSequence) number.get())
                && isCount(count.get())
        && !TextUtils.isEmpty((CharSequence) part.get());
    }

    /**
     * Null also fails, because Integer.parseInt throws NumberFormatException for null. For
     * example, "12" passes, while "1.5", "", "abc" and values beyond int range such as
     * "3000000000" fail.
     */
    private static boolean isCount(Object text) {
        try {
            Integer.parseInt((String) text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The map is built from the tags as they are now. Setting submitted marks this entry as the
     * one updateImmnuo should fill. If several entries are marked, only the first in list order
     * receives the selection.
     */
    public final void submit() {
        HHCreateEvent event = new HHCreateEvent(HHCreateEventType.immuno, tagMap());
        submitted = true;
        EventBus.getDefault().post(event);
    }

    /**
     * A null model leaves every field empty, which is how a blank row is made. The count is turned
     * into text, and null tags are skipped.
     */
    public HHImmunoItemViewModel(HHImmunoItemModel model) {
        if (model != null) {
            number.set(model.number);
            part.set(model.part);
            count.set(String.valueOf(model.count));
            if (model.tags != null) {
                tags.addAll(model.tags);
            }
        }
    }

    public HHImmunoItemModel toModel() {
        HHImmunoItemModel model = new HHImmunoItemModel();
        if (!TextUtils.isEmpty((CharSequence) count.get())) {
            // Empty text, and text that is not a whole number (a draft or an optional section skips
            // canSubmit), leaves the model's default count.
            try {
                model.count = Integer.parseInt((String) count.get());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        model.number = (String) number.get();
        model.part = (String) part.get();
        model.tags.addAll(tags);
        return model;
    }

    /**
     * Keys are tag ids, so two tags with the same id collapse to the later one in list order.
     */
    public final HashMap tagMap() {
        HashMap map = new HashMap();
        for (HHImmunoTag tag : tags) {
            map.put(tag.id, tag);
        }
        return map;
    }
}
