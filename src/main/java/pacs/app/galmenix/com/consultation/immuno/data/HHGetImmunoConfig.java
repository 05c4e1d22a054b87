/*
 * Request config for the immuno item list: it names the server path and tells the parser to read
 * the reply as an HHModel wrapping an HHImmunoList.
 */
package pacs.app.galmenix.com.consultation.immuno.data;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoList;

public class HHGetImmunoConfig extends HHRequestConfig {
    @Override
    public Type parserJsonType() {
        // An anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop.
        return new TypeToken<HHModel<HHImmunoList>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/immuno/getImmunoItemList";
    }
}
