/*
 * Describes the request that fetches confirm content for a pid, sent as the only parameter, and
 * parses the reply as an HHModel wrapping a ProtocolContentModel.
 */
package pacs.app.galmenix.com.protocol_confirm.config

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pacs.app.galmenix.com.protocol_confirm.ProtocolContentModel

class GetConfirmContentConfig(pid: String) : HHRequestConfig(ImmutableMap.of("pid", pid)) {
    override fun serverApiPath(): String {
        return "/system/getDrugConfirmContent.do"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<ProtocolContentModel?>?>() {}.type
    }
}
