package pacs.app.galmenix.com.expert.list.request;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;
import pacs.app.galmenix.com.expert.select.model.HHAllDepartModel;

/**
 * Lists all standard departments with their sub-departments (optionally for one service type).
 */
public class HHAllDeptConfig extends HHRequestConfig {
    public HHAllDeptConfig(Map<String, ?> params) {
        super(params);
    }

    @Override
    public String serverApiPath() {
        return "/expert/all_dept";
    }

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<HHAllDepartModel>>() {}.getType();
    }
}
