/*
 * Configures the request for the detection item list: the parameter map goes to HHRequestConfig,
 * and the response is parsed as HHModel wrapping HHImmunoList.
 */
package pacs.app.galmenix.com.consultation.detection

import app.galmenix.com.hhsdk.net.HHRequestConfig

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import app.galmenix.com.hhsdk.model.HHModel

import pacs.app.galmenix.com.consultation.immuno.data.model.HHImmunoList

import java.lang.reflect.Type

class HHDetectionRequest(param: ImmutableMap<String, Any>)
    : HHRequestConfig(param, null) {
    override fun serverApiPath(): String {
        return "/immuno/getDetectionItemList"
    }

    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson sees
        // HHModel<HHImmunoList> rather than a raw HHModel.
        return object : TypeToken<HHModel<HHImmunoList>>(){}.type
    }
}
