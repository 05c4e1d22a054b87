/*
 * Sends the caller's map, holding the card number, to the bank lookup and parses the answer as
 * HHModel of HHBankInfo, whose bankinfo carries the ID number, bank id and bank name.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;

/**
 * Looks up the bank of a card number {bacctid}.
 */
public class HHBankInfoConfig extends HHRequestConfig {
    public HHBankInfoConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/account/getBankInfo";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHBankInfo>>() {
        }.getType();
    }
}
