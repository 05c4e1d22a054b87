/*
 * Data controller typed to HHReplyModel; its send method passes the request config and listener
 * straight to the inherited request call.
 */
package pacs.app.galmenix.com.consultation.pdf

import android.content.Context
import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener
import app.galmenix.com.hhsdk.net.HHRequestConfig
import pacs.app.galmenix.com.consultation.reply.config.HHReplyModel

class HHPdfSender(context: Context) : HHDataController<HHReplyModel>(context) {

    fun send(config: HHRequestConfig, listener: HHDataControllerListener) {
        request(config, listener)
    }
}
