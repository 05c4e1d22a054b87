/*
 * Loads a list of bank accounts, lets the caller pick one by position, and submits a cash
 * application tied to that pick. The usual order is getBankList, then select, then confirm.
 * bankItems and selectBank are the state these calls share. The list is fetched from the network
 * only while it is empty.
 */
package pacs.app.galmenix.com.user.wallet.data;

import android.content.Context;

import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import pacs.app.galmenix.com.user.wallet.data.config.HHBankListConfig;
import pacs.app.galmenix.com.user.wallet.data.config.HHCashApplyConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankItem;

public class HHCashDataController extends HHDataController<HHEmptyModel> {
    /**
     * Only onBankListLoaded adds to this list and nothing clears it, so after the first non-empty
     * load every later getBankList answers from memory.
     */
    public ArrayList<HHBankItem> bankItems = new ArrayList<>();
    public HHBankItem selectBank;

    public HHCashDataController(Context context) {
        super(context);
    }

    public void confirm(HHDataControllerListener listener) {
        ImmutableMap<String, Object> params = null;
        // With no selection, or an id of zero or below, params stays null and the apply request
        // carries no bacctId at all.
        if (selectBank != null && selectBank.getId() > 0) {
            params = ImmutableMap.<String, Object>of("bacctId", selectBank.getId());
        }
        HHCashApplyConfig config = new HHCashApplyConfig(params, null);
        request(config, listener);
    }

    public void getBankList(final HHDataControllerListener listener) {
        // When the list is already filled, the call reports success without a request; the
        // listener is called here without the null check used on the network paths.
        if (bankItems.size() > 0) {
            listener.onResult(true, null);
            return;
        }

        HHBankListConfig config = new HHBankListConfig();
        HHNetFetch.request(mContext, config, (List<HHBankItem> result) -> onBankListLoaded(listener, result), error -> {
            if (listener != null) {
                listener.onResult(false, HHNetErrorHelper.getMessage(error));
            }
        });
    }

    public final void onBankListLoaded(HHDataControllerListener listener, List<HHBankItem> result) {
        // A null result still reports success but leaves the list empty, so the next getBankList
        // fetches again.
        if (result != null) {
            bankItems.addAll(result);
        }

        if (listener != null) {
            listener.onResult(true, null);
        }
    }

    public HHBankItem select(int index) {
        // The old selection is cleared before the bounds check. With 3 items, index 3 returns null
        // and leaves selectBank null. A negative index reaches ArrayList.get, which throws
        // IndexOutOfBoundsException.
        selectBank = null;
        if (index >= bankItems.size()) {
            return null;
        }

        return selectBank = bankItems.get(index);
    }
}
