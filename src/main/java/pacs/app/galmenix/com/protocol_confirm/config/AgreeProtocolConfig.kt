/*
 * Describes the request that records agreement to a protocol version: its parameters, its server
 * path and the type the reply is parsed into.
 */
package pacs.app.galmenix.com.protocol_confirm.config

import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Guava's ImmutableMap rejects null values, so a missing extra is sent as an empty string.
 */
class AgreeProtocolConfig(id: Int, version: String, extra: String? = null) : HHRequestConfig(ImmutableMap.of("docVersion", version, "id", id, "extra", extra ?: "")) {
    override fun serverApiPath(): String {
        return "/system/agreeConfirmContentVersion.do"
    }

    override fun parserJsonType(): Type {
        return (object : TypeToken<HHModel<HHEmptyModel>>() {}).type
    }
}
