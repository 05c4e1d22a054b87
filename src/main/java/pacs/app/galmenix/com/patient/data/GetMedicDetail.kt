/*
 * Requests one medical record's detail by its id, sent as the single parameter medicRecordId, and
 * parses the reply's data part as MedicData.
 */
package pacs.app.galmenix.com.patient.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.patient.data.model.MedicData
import java.lang.reflect.Type

class GetMedicDetail(id: String?) : HHRequestConfig(
    ImmutableMap.of(
        "medicRecordId", id ?: ""
    )
) {

    override fun requestMethod(): Int {
        return 0
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<MedicData?>?>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun serverApiPath(): String? {
        return "/api/medicRecord/detail"
    }
}
