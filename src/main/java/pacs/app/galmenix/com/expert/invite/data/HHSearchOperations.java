/*
 * Describes the parameterless operations lookup, giving its server path; its response parses into
 * HHModel wrapping HHOperationsResult.
 */
package pacs.app.galmenix.com.expert.invite.data;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;


/**
 * Looks up the operations contacts.
 */
public class HHSearchOperations extends HHRequestConfig {
    public HHSearchOperations() {
        super();
    }

    @Override
    public String serverApiPath() {
        return "/system/operations";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHOperationsResult>>() {}.getType();
    }
}
