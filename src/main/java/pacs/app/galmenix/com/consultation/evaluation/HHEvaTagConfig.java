/*
 * Request config for the evaluation tag list: the query map goes in as the first constructor
 * argument, and Gson parses the reply as an HHEvaTaglistModel wrapped in HHModel.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHEvaTagConfig extends HHRequestConfig {
    public HHEvaTagConfig(ImmutableMap<String, Object> params) {
        super(params, null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEvaTaglistModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/manager/feedback/tagList";
    }
}
