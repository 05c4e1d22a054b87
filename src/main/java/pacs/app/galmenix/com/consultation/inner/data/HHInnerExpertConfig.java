/*
 * Describes the expert list request: its server path and the Gson type, HHModel wrapping
 * ArrayList<HHDoctorInfo>, that the reply is parsed into.
 */
package pacs.app.galmenix.com.consultation.inner.data;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HHInnerExpertConfig extends HHRequestConfig {

    @Override
    public Type parserJsonType() {
        return new TypeToken<HHModel<ArrayList<HHDoctorInfo>>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/group/discussion/list";
    }
}
