/*
 * Deletes a draft order through /orderlist/del_order, passing the given parameter map on to
 * HHRequestConfig and expecting an HHModel with an empty body in reply.
 */
package pacs.app.galmenix.com.consultation.create.request;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHDelDraftConfig extends HHRequestConfig {
    public HHDelDraftConfig(ImmutableMap<String, Object> data) {
        super(data,null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderlist/del_order";
    }
}
