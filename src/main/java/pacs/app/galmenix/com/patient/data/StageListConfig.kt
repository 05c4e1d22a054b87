/*
 * Requests the evaluation stages of one medical record as StageListData. It sends the record id
 * together with a fixed userSource of "doctor".
 */
package pacs.app.galmenix.com.patient.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.patient.data.model.StageListData
import java.lang.reflect.Type

class StageListConfig(medicId: String) : HHRequestConfig(
    ImmutableMap.of<String, Any>(
        "medicRecordId", medicId,
        "userSource", "doctor"
    )
) {

    override fun requestMethod(): Int {
        return 0
    }

    override fun parserJsonType(): Type {
        // Shares its reply type with PaperListConfig, so both replies fill the same StageListData
        // shape.
        return object : TypeToken<HHModel<StageListData?>?>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun serverApiPath(): String? {
        return "/api/evaluation/stage/list"
    }
}
