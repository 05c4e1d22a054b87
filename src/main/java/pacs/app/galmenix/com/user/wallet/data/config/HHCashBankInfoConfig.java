/*
 * Fetches the saved cash card with no parameters and parses it into the same HHBankInfo shape that
 * the card lookup uses.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;

/**
 * The doctor's saved cash card and ID number.
 */
public class HHCashBankInfoConfig extends HHRequestConfig {
    public HHCashBankInfoConfig() {
        super();
    }

    /**
     * There is no needUserInfo override here, so the base class default decides whether user info
     * goes along.
     */
    @Override
    public String serverApiPath() {
        return "/api/account/getCashBankInfo";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHBankInfo>>() {
        }.getType();
    }
}
