/*
 * Submits a whole consultation model as a JSON request body to /ordercreate/update_order and
 * expects the updated model back inside an HHModel.
 */
package pacs.app.galmenix.com.consultation.create.request;

import app.galmenix.com.hhsdk.config.HHConfig;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHCreateConfig extends HHRequestConfig {
    public HHCreateConfig(HHConsulationModel model) {
        super();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(model);
            if(HHConfig.debug) {
                Logger.json(json);
            }
            // getBytes with a named charset throws a checked exception, hence the try; if it
            // fails, the trace is printed and body keeps whatever value the base constructor gave
            // it.
            body = json.getBytes("UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHConsulationModel>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/ordercreate/update_order";
    }
}
