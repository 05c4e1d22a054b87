/*
 * Sends a user's agreement to a protocol version to the server and fetches the confirm content for
 * a pid. Agreement goes through the inherited request helper with an AgreeProtocolConfig, and its
 * result is passed to onAgreeResult. Content fetching goes through HHNetFetch with a
 * GetConfirmContentConfig and reports back only through the caller's callback.
 */
package pacs.app.galmenix.com.protocol_confirm

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.android.volley.VolleyError
import pacs.app.galmenix.com.protocol_confirm.config.AgreeProtocolConfig
import pacs.app.galmenix.com.protocol_confirm.config.GetConfirmContentConfig

class AgreeProtocolDC : HHDataController<HHEmptyModel>{

    constructor(context: Context) : super(context)

    fun agreeProtocol(id: Int, version: String, extra: String? = null){
        request(AgreeProtocolConfig(id, version, extra)) {
            success, msg ->
            onAgreeResult(success, msg)
        }
    }

    private fun onAgreeResult(success: Boolean, msg: String?){
    }

    /**
     * The callback receives the parsed model on success and null when the request fails; the
     * VolleyError itself is not passed on, so null is the only sign of failure.
     */
    fun getConfirmContent(pid: String, callback: (ProtocolContentModel?) -> Unit){
        HHNetFetch.request<ProtocolContentModel>(mContext, GetConfirmContentConfig(pid),
                {
                    notifySuccess(callback, it)
                },
                {
                    notifyError(callback, it)
                })
    }

    private fun notifyError(callback: (ProtocolContentModel?) -> Unit, error: VolleyError) {
        callback(null)
    }

    private fun notifySuccess(callback: (ProtocolContentModel?) -> Unit, model: ProtocolContentModel) {
        callback(model)
    }
}
