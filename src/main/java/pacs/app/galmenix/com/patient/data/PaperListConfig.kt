/*
 * Requests the evaluation papers for one stage of one medical record. It sends the record id and
 * the stage id as parameters and parses the reply's data as StageListData, the same type
 * StageListConfig uses.
 */
package pacs.app.galmenix.com.patient.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.patient.data.model.StageListData
import java.lang.reflect.Type

class PaperListConfig(medicId: String, stageId: Int) : HHRequestConfig(
    ImmutableMap.of(
        "medicRecordId", medicId,
        "stageId", stageId
    )
) {

    override fun requestMethod(): Int {
        return 0
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<StageListData?>?>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun serverApiPath(): String? {
        return "/api/evaluation/paper/list"
    }
}
