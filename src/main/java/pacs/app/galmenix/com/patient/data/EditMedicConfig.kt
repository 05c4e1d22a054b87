/*
 * Builds a request that sends a whole MedicRecordData to the record-update path and expects a
 * reply whose data part is empty. The constructor serializes the record with Gson into a UTF-8
 * JSON body once. The overridden methods supply only the reply type, request type and path to the
 * HHRequestConfig base.
 */
package pacs.app.galmenix.com.patient.data

import app.galmenix.com.hhsdk.config.HHConfig
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import pacs.app.galmenix.com.patient.data.model.MedicRecordData
import java.lang.reflect.Type
import java.nio.charset.Charset

class EditMedicConfig(model: MedicRecordData) : HHRequestConfig() {

    init {
        try {
            val gson = Gson()
            val json = gson.toJson(model)
            // The JSON is logged only when HHConfig.debug is set.
            if (HHConfig.debug) {
                Logger.json(json)
            }
            body = json.toByteArray(Charset.forName("UTF-8"))
        } catch (e: Exception) {
            // If serialization or encoding throws, the stack trace is printed and this block never
            // assigns body.
            e.printStackTrace()
        }
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel?>?>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun serverApiPath(): String? {
        return "/api/medicRecord/update/byDoctor"
    }
}
