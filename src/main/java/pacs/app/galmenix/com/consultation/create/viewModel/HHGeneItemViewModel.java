/*
 * Holds the list of chosen gene items, seeded from a JSON array and replaced wholesale through
 * updateDatas. The create click posts a HHCreateEvent of type gene with the items list on the
 * default EventBus. jsonStr serialises the same list back to a JSON array.
 */
package pacs.app.galmenix.com.consultation.create.viewModel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pacs.app.galmenix.com.consultation.create.event.HHCreateEvent;
import pacs.app.galmenix.com.consultation.create.event.HHCreateEventType;
import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGeneItemViewModel extends BaseObservable {
    public ObservableArrayList<HHGeneItemModel> items;

    public HHGeneItemViewModel(String geneJson) {
        items = new ObservableArrayList<>();
        if (!TextUtils.isEmpty(geneJson)) {
            //本地加载信息
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures the generic List type Gson needs to build
            // HHGeneItemModel elements.
            List<HHGeneItemModel> geneItems = gson.fromJson(geneJson, new TypeToken<List<HHGeneItemModel>>() {
            }.getType());
            addItems(geneItems);
        }
    }

    public View.OnClickListener createClick = this::onCreateClick;

    private void onCreateClick(View v) {
        postGeneEvent();
    }

    public boolean canSubmit() {
        return this.items.size() > 0;
    }

    public final void postGeneEvent() {
        HHCreateEvent event = new HHCreateEvent(HHCreateEventType.gene, this.items);
        EventBus.getDefault().post(event);
    }

    public void delete(int index) {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException.
        this.items.remove(index);
    }

    public final void addItems(List<HHGeneItemModel> addItems) {
        this.items.addAll(addItems);
    }

    public String jsonStr() {
        Gson gson = new Gson();
        return gson.toJson(this.items, new TypeToken<ObservableArrayList<HHGeneItemModel>>() {
        }.getType());
    }

    public void updateDatas(List<HHGeneItemModel> models) {
        // Both branches drop the old items; a null or empty argument leaves the list empty.
        if (models == null || models.isEmpty()) {
            this.items.clear();
        }else {
            this.items.clear();
            this.items.addAll(models);
        }
    }
}
