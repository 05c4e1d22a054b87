/*
 * Request config that posts the evaluation map to the feedback create path and has Gson parse the
 * reply as an HHEmptyModel inside HHModel; the map goes in as the second constructor argument,
 * where the tag request passes its map first.
 */
package pacs.app.galmenix.com.consultation.evaluation;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHEvaSubmitConfig extends HHRequestConfig {
    public HHEvaSubmitConfig(ImmutableMap<String, Object> params) {
        super(null, params);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/manager/feedback/create";
    }
}
