/*
 * Describes the discussion history request: its server path and the Gson type, HHModel wrapping
 * ArrayList<HHConsulationModel>, that the reply is parsed into; the anonymous TypeToken subclass
 * keeps those generic arguments at runtime.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHInnerHistoryConfig extends HHRequestConfig {
    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ArrayList<HHConsulationModel>>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/group/discussion/history/orderList";
    }
}
