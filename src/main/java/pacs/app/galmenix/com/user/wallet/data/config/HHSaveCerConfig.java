package pacs.app.galmenix.com.user.wallet.data.config;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;

/**
 * Saves parts of the doctor's certificate (ID number, bank card, pictures); answers the saved certificate.
 */
public class HHSaveCerConfig extends HHRequestConfig {
    public HHSaveCerConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/api/doctor/saveCertificate";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHWalletCertificate>>() {
        }.getType();
    }
}
