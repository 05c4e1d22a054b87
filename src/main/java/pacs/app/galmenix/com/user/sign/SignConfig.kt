/*
 * Describes the request that posts an uploaded file key as the "signature" parameter to
 * /doctor/uploadSign.
 */
package pacs.app.galmenix.com.user.sign

import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SignConfig(url : String) : HHRequestConfig(ImmutableMap.of("signature", url), null) {
    override fun serverApiPath(): String {
        return "/doctor/uploadSign"
    }

    /**
     * The anonymous TypeToken subclass keeps the HHModel<HHEmptyModel> type arguments at runtime,
     * so the response can be parsed into that type.
     */
    override fun parserJsonType(): Type {
        val type = object : TypeToken<HHModel<HHEmptyModel>>() {

        }.type
        return type
    }
}
