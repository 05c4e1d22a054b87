/*
 * Loads the item list for the selection screen and turns it into adapter rows and popup rows. The
 * Intent supplies the preselected tags, whether to load immuno items or a detection list, and the
 * order id, and requestImmunoList picks the request from those. Once data arrives, getShowList
 * builds rows for HHImmunoListAdapter and getSelectedItems builds rows for HHSelectedPop, both
 * reading mData, the loaded HHImmunoList.
 */
package pacs.app.galmenix.com.consultation.immuno.data;

import android.content.Context;
import android.content.Intent;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.consultation.detection.HHDetectionRequest;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoCatogery;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoList;
import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoTag;
import pacs.app.galmenix.com.consultation.immuno.entity.HHImmunoSection;
import pacs.app.galmenix.com.consultation.immuno.widget.HHSelectedItem;

public class HHImmunoListDC extends HHDataController<HHImmunoList> {
    public HashMap<String, HHImmunoTag> mSelected;
    private boolean isImmuno = true;
    private String orderId;

    public HHImmunoListDC(Context context, Intent intent) {
        super(context);
        if (intent != null) {
            // Unchecked cast; mSelected stays null when the extra is absent or the Intent is null.
            mSelected = (HashMap<String, HHImmunoTag>) intent.getSerializableExtra("data");
            isImmuno = intent.getBooleanExtra("immuno", true);
            orderId = intent.getStringExtra("orderId");
            // ImmutableMap.of rejects null values, so the empty string keeps requestImmunoList
            // from failing when no order id was sent.
            if (orderId == null) orderId = "";
        }
    }

    public final HHSelectedItem toSelectedItem(HHImmunoTag model) {
        // The cast truncates toward zero: a price of 12.9 becomes "12".
        String priceStr = "" + (int) model.price;
        HHSelectedItem item = new HHSelectedItem(model.name, priceStr);
        item.id = model.id;
        return item;
    }

    public ArrayList<HHSelectedItem> getSelectedItems(HashMap<String, HHImmunoTag> selectItems) {
        ArrayList<HHSelectedItem> items = Lists.newArrayList();
        // HashMap iteration order is not defined, so selected rows come in no fixed order; the
        // non-deletable base row is appended after them.
        for (HHImmunoTag tag : selectItems.values()) {
            items.add(toSelectedItem(tag));
        }
        items.add(createBaseItem());
        return items;
    }

    /**
     * Flattens each category into one header row of type 0 followed by one type 1 row per tag;
     * returns an empty list when nothing is loaded.
     */
    public ArrayList<HHImmunoSection> getShowList() {
        ArrayList<HHImmunoSection> childs = Lists.newArrayList();
        if (mData != null && mData.immuno != null) {
            for (HHImmunoCatogery category : mData.immuno) {
                childs.add(new HHImmunoSection(true, category.indexName, 0));
                for (HHImmunoTag tag : category.imCatogery) {
                    childs.add(new HHImmunoSection(tag, 1));
                }
            }
        }
        return childs;
    }

    public final HHSelectedItem createBaseItem() {
        // Float concatenation keeps the decimal: 30 becomes "30.0", unlike the whole-number tag
        // prices.
        String priceStr = "" + mData.baseServicePrice;
        HHSelectedItem tag = new HHSelectedItem(mContext.getString(R.string.hh_immuno_base_name), priceStr);
        tag.deletable = false;
        return tag;
    }

    public void requestImmunoList(HHDataControllerListener listener) {
        HHRequestConfig config = isImmuno ? new HHGetImmunoConfig() : new HHDetectionRequest(ImmutableMap.of("orderId", orderId));
        request(config, listener);
    }
}
