/*
 * Loads the wallet screen in one parameterless request, parsed as HHModel of HHWalletHomeInfo with
 * balances, certificate, tips, score page link and agreement.
 */
package pacs.app.galmenix.com.user.wallet.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

/**
 * The wallet screen's data: balances, certificate, tips and agreement.
 */
public class HHWalletHomeConfig extends HHRequestConfig {
    public HHWalletHomeConfig() {
        super();
    }

    @Override
    public String serverApiPath() {
        return "/api/account/walletHome";
    }

    @Override
    public Type parserJsonType() {
        // The TypeToken subclass keeps the generic argument that erasure would drop, so Gson fills
        // HHWalletHomeInfo rather than a plain map.
        return new TypeToken<HHModel<HHWalletHomeInfo>>() {
        }.getType();
    }
}
