/*
 * Builds a WeChat webpage share request from a ShareModel and sends it through an API instance
 * created and registered on each call. share maps the ShareType to a WeChat scene,
 * buildShareRequest fills in the message and thumbnail, and api supplies the sender. A null model
 * yields no request, so nothing is sent.
 */
package pacs.app.galmenix.com.wxapi

import android.content.Context
import android.graphics.BitmapFactory

import app.galmenix.com.hhsdk.utils.HHImageUtils

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.uikit.widget.ShareType

object WeixinShare {
    fun buildShareRequest(context: Context, shareModel: ShareModel?, type: Int): SendMessageToWX.Req? {
        shareModel?.let {
            val webPage = WXWebpageObject()
            webPage.webpageUrl = shareModel.url
            val msg = WXMediaMessage(webPage)
            msg.title = shareModel.tips
            msg.description = shareModel.des
            // Without an icon, the launcher icon is decoded as the thumbnail source.
            val default = shareModel.icon ?: BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            msg.thumbData = HHImageUtils.bitmap2byte(default, shareModel.icon == null)
            return SendMessageToWX.Req().also {
                it.message = msg
                // The current time in milliseconds serves as the transaction id that tags this
                // request.
                it.transaction = System.currentTimeMillis().toString()
                it.scene = type
            }
        }
        return null
    }

    fun api(context: Context): IWXAPI {
        return WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false).also {
            it.registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    fun share(context: Context, shareModel: ShareModel?, type: ShareType) {
        // Only MESSAGE goes to a chat session; every other ShareType posts to the timeline.
        val scene = if (type == ShareType.MESSAGE) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        val req = buildShareRequest(context, shareModel, scene)
        req?.let {
            api(context).sendReq(it)
        }
    }
}
