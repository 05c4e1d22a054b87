/*
 * Describes the gene test list request: the server path, the parameters passed through to the base
 * class, and the JSON type to parse, an HHModel wrapping a list of HHGeneItemModel.
 */
package pacs.app.galmenix.com.consultation.gene.data;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import pacs.app.galmenix.com.consultation.model.HHGeneItemModel;

public class HHGennListConfig extends HHRequestConfig {
    public HHGennListConfig(ImmutableMap<String,Object> paramters){
        super(null,paramters);
    }
    @Override
    public Type parserJsonType() {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so the parser can build typed list items.
        return new TypeToken<HHModel<List<HHGeneItemModel>>>(){}.getType();
    }

    @Override
    public String serverApiPath() {
        return "/genetest/getGeneTestList";
    }
}
