package pacs.app.galmenix.com.expert.search.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;


/**
 * Searches experts by keyword and department.
 */
public class HHSearchConfig extends HHRequestConfig {
    /** The first map goes into the query, the second is the JSON body. */
    public HHSearchConfig(Map<String, ?> params, Map<String, ?> body) {
        super(body, params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/search";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHSearchResult>>() {}.getType();
    }
}
