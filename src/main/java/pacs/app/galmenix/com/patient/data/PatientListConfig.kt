/*
 * Requests one page of a doctor's patient records, filtered by a page state and an optional search
 * term, and parses the reply as PatientListModel. The companion factories turn a PatientPageState
 * into its value and a null doctor id into an empty string. The constructor itself needs a
 * non-null doctorId.
 */
package pacs.app.galmenix.com.patient.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.patient.data.model.PatientListModel
import java.lang.reflect.Type

class PatientListConfig(doctorId: String, pageState: Int, search: String? = null)
    : HHRequestConfig(
        ImmutableMap.of("doctorId", doctorId,
            "pageState", pageState,
            "search",search?:"")) {

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<PatientListModel?>?>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun requestMethod(): Int {
        return 0
    }

    override fun serverApiPath(): String? {
        return "/api/medicRecord/page/forDoctor"
    }

    companion object {
        fun createWithState(
            doctorId: String?,
            state: PatientPageState,
            search: String? = null
        ): PatientListConfig
        {
            return PatientListConfig(doctorId ?: "", state.value,search)
        }

        fun createAll(doctorId: String?, search: String? = null): PatientListConfig {
            return createWithState(doctorId, PatientPageState.ALL, search)
        }

        fun createFollow(doctorId: String?, search: String? = null):PatientListConfig {
            return createWithState(doctorId, PatientPageState.FOLLOW,search)
        }

        /**
         * createWait takes no search term, so a wait-complete request always sends an empty
         * search.
         */
        fun createWait(doctorId: String?): PatientListConfig {
            return createWithState(doctorId, PatientPageState.WAIT_COMPLETE)
        }
    }
}
