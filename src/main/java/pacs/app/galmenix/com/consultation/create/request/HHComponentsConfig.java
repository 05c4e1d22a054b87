/*
 * Requests the components of a disease template from /disease/template/getTemplateComponents,
 * passing the given parameter map on to HHRequestConfig and expecting an HHModel wrapping an
 * HHConsulationModel, the form HHConsulationBuilder turns into items.
 */
package pacs.app.galmenix.com.consultation.create.request;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import pacs.app.galmenix.com.consultation.model.HHConsulationModel;

public class HHComponentsConfig extends HHRequestConfig {
    public HHComponentsConfig(ImmutableMap<String, Object> data) {
        super(data,null);
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHConsulationModel>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/disease/template/getTemplateComponents";
    }
}
