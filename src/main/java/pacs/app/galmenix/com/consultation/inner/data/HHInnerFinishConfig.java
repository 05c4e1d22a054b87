/*
 * Describes the finish-order request: the given parameters go to the base config, the path names
 * the finish endpoint, and the reply parses as HHModel of HHEmptyModel, which carries no payload.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHInnerFinishConfig extends HHRequestConfig {
    public HHInnerFinishConfig(ImmutableMap<String, Object> params) {
        super(params);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/group/discussion/order/finish";
    }
}
