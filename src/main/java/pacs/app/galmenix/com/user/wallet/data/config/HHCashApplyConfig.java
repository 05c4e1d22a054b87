/*
 * Submits a withdrawal request; the answer is parsed as an empty model, so only success or failure
 * comes back.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import app.galmenix.com.hhsdk.model.HHEmptyModel;

/**
 * Applies to withdraw the settled balance to the card {bacctId}.
 */
public class HHCashApplyConfig extends HHRequestConfig {
    public HHCashApplyConfig(Map<String, ?> params, Map<String, ?> query) {
        // Both maps go to the base two-map constructor, params first and query second, the order
        // that constructor takes.
        super(params, query);
    }

    @Override
    public String serverApiPath() {
        return "/api/account/cashApply";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }
}
