/*
 * Sends call signalling commands to the other party as HTTP requests rather than through the IM
 * SDK. Callers set orderId, expertId and receiverId with the chained setters before sending. Each
 * send builds a Body stamped with the cached account UUID and addresses it from that UUID to
 * receiverId; sendCommand is the exception and targets the userId it is given. Results are only
 * logged, except in sendCall, which also reports to the data controller and to the optional
 * callback. An unset orderId is sent as an empty string.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context
import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.android.volley.VolleyError
import com.google.common.collect.ImmutableMap
import com.orhanobut.logger.Logger
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController
import pacs.app.galmenix.com.avchat.data.HttpImMessageConfig

class Signalling(val context: Context) {

    private var orderId: String? = null
    private var expertId: String? = null
    /**
     * Stays 0 until setReceiverId is called, so an earlier send goes to toUuid 0.
     */
    private var receiverId:Long = 0

    /**
     * Stamps each body with the sender's cached UUID, while source keeps its "expert" default.
     */
    private fun createBody(command: String, orderId: String): Body {
        val body = Body(command, orderId)
        body.uuid = HHAccountCache.getCacheUUID()
        return body
    }

    /**
     * Reads receiverId at send time, so whatever setReceiverId last stored before a send decides
     * the target.
     */
    private fun buildRequestParams(): ImmutableMap<String, Long> {
        return ImmutableMap.of(
            "fromUuid", HHAccountCache.getCacheUUID(),
            "toUuid", receiverId
        )
    }

    /**
     * 拒绝呼叫
     */
    fun sendRefuse() {
        try {
            val body = createBody(TCommand.REJECT_wmp.getCommand(), orderId ?: "")
            // The callbacks only log, so the caller never learns whether the rejection reached the
            // server.
            HHNetFetch.request(context, HttpImMessageConfig(buildRequestParams(), body), { _: HHEmptyModel ->
                Logger.e("HH Send Cancel message Success")
            }, { error: VolleyError ->
                Logger.e("HH Send Cancel message Fail msg= " + HHNetErrorHelper.getMessage(error))
            })
        } catch (e: Exception) {
            // A failure while building or sending the request is printed, not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * 挂断呼叫
     */
    fun sendHangup() {
        try {
            val body = createBody(TCommand.INTERRUPT.getCommand(), orderId ?: "")
            HHNetFetch.request(context, HttpImMessageConfig(buildRequestParams(), body), { _: HHEmptyModel ->
                Logger.e("HH Send Cancel message Success")
            }, { error: VolleyError ->
                Logger.e("HH Send Cancel message Fail msg= " + HHNetErrorHelper.getMessage(error))
            })
        } catch (e: Exception) {
            Logger.e(e.message ?: "")
        }
    }

    /**
     * 发送通话
     */
    fun sendCall(result: ((result: Boolean) -> Unit)?) {
        try {
            val body = createBody(TCommand.CALL.getCommand(), orderId ?: "")
            // Only the call command carries the doctor id, which is null when setExpertId was
            // never called.
            body.doctorId = expertId
            HHNetFetch.request(context, HttpImMessageConfig(buildRequestParams(), body), { _: HHEmptyModel ->
                Logger.e("HH Send Call message Success")
                // Both outcomes are forwarded to the data controller with the raw orderId, which
                // can be null here even though the body carried an empty string.
                HHAvChatDataController.getInstance(context).sendCallSuccess(orderId,0)
                // The callback runs after the controller has been told, once for each request.
                result?.invoke(true)
            }, { error: VolleyError ->
                Logger.e("HH Send Call message Fail msg= " + HHNetErrorHelper.getMessage(error))
                HHAvChatDataController.getInstance(context).sendCallFailed(orderId,0)
                result?.invoke(false)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送取消
     */
    fun sendCancel() {
        try {
            val body = createBody(TCommand.CANCEL.getCommand(), orderId ?: "")
            HHNetFetch.request(context, HttpImMessageConfig(buildRequestParams(), body), { _: HHEmptyModel ->
                Logger.e("HH Send Cancel message Success")
            }, { error: VolleyError ->
                Logger.e("HH Send Cancel message Fail msg= " + HHNetErrorHelper.getMessage(error))
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送命令
     */
    fun sendCommand(userId: String, command: String) {
        try {
            // Goes to userId for this send only. A non-numeric userId throws before
            // anything is sent, and the error is only logged.
            val toUuid = userId.toLong()
            val body = createBody(command, orderId ?: "")
            HHNetFetch.request(context, HttpImMessageConfig(ImmutableMap.of("fromUuid", HHAccountCache.getCacheUUID(), "toUuid", toUuid), body), { _: HHEmptyModel ->
                Logger.e("HH Send Cancel message Success")
            }, { error: VolleyError ->
                Logger.e("HH Send Cancel message Fail msg= " + HHNetErrorHelper.getMessage(error))
            })
        } catch (e: Exception) {
            Logger.e(e.message ?: "")
        }
    }

    /**
     * The setters return this so they can be chained. The return type is nullable, but the value
     * returned is never null.
     */
    fun setExpertId(expertId: String?): Signalling? {
        this.expertId = expertId
        return this
    }

    fun setOrderId(orderId: String): Signalling? {
        this.orderId = orderId
        return this
    }

    fun setReceiverId(id: Long): Signalling? {
        this.receiverId = id
        return this
    }
}
