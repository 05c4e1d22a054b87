/*
 * Doctor message that sends a file to a chosen order, with the JSON file model carried in
 * commentsExtends.
 */
package pacs.app.galmenix.com.consultation.pdf

import android.content.Context
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.common.collect.ImmutableMap
import pacs.app.galmenix.com.consultation.reply.config.HHAddAskConfig
import pacs.app.galmenix.com.consultation.reply.config.HHReplyType
import pacs.app.galmenix.com.consultation.reply.sender.HHDoctorMessage

class SendPdfMessage(context: Context, orderId: String, docId: String, val commentsExtends: String): HHDoctorMessage(context, orderId, docId) {

    override fun getConfig(type: HHReplyType?): HHRequestConfig {
        // Starts from getBody(2) and adds contentType "file" and commentsExtends. Guava's
        // ImmutableMap builder fails on duplicate keys, so getBody(2) must not already contain
        // either key.
        val body = ImmutableMap.builder<String, Any>()
            .putAll(getBody(2))
            .put("contentType", "file")
            .put("commentsExtends", commentsExtends)
            .build()
        return HHAddAskConfig(body)
    }

    companion object {
        fun create(context: Context, orderId: String, commentsExtends: String): SendPdfMessage? {
            // Returns null when the account has no doctor info, and callers must handle that.
            // Otherwise the doctor's doctorid becomes docId.
            val docInfo = HHAccount.getInstance(context).getmDoctorInfo()
            return if (docInfo != null) {
                SendPdfMessage(context, orderId, docInfo.doctorid, commentsExtends)
            } else null
        }
    }
}
