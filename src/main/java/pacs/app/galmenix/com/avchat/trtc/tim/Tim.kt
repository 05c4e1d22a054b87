/*
 * Initialises the IM SDK and routes incoming messages. Doctor replies become a DoctorReplyEvent
 * posted on the main thread. Other custom messages go to NewMessage when they are no more than 80
 * seconds old by server time, and kept messages are marked read. init also registers connection
 * logging, attempts an automatic login and resets NewMessage. checkLoginState repeats the login
 * attempt in the background when the SDK reports that it is logged out.
 */
package pacs.app.galmenix.com.avchat.trtc.tim

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import pacs.app.galmenix.com.consultation.event.DoctorReplyEvent

class Tim {
    companion object {
        // SDKAppID of the IM service
        private const val SDK_APP_ID = 1400073238

        /**
         * Created on first use, so the main-thread Handler exists only once a doctor reply
         * arrives.
         */
        private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }
        /**
         * Shared for the whole process, and this class never cancels the jobs launched on it.
         */
        val scope = CoroutineScope(Job() + Dispatchers.Default)

        @JvmStatic
        fun init(context: Context) {
            try {
                val v2TIMSDKConfig = V2TIMSDKConfig()
                v2TIMSDKConfig.setLogLevel(0)
                // Registered before initSDK, so connection callbacks raised during initialisation
                // reach it.
                V2TIMManager.getInstance().addIMSDKListener(object : V2TIMSDKListener() {
                    override fun onConnectFailed(code: Int, error: String) {
                        super.onConnectFailed(code, error)
                        Logger.e("onConnectFailed code=$code and error=$error")
                    }

                    override fun onConnectSuccess() {
                        super.onConnectSuccess()
                        Logger.e("onConnectSuccess")
                    }

                    override fun onConnecting() {
                        super.onConnecting()
                        Logger.e("onConnecting")
                    }
                })
                V2TIMManager.getInstance().initSDK(context, SDK_APP_ID, v2TIMSDKConfig)
                V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
                    override fun onRecvNewMessage(msg: V2TIMMessage) {
                        try {
                            // Doctor replies skip the age check below, so a late reply is still
                            // delivered.
                            if (handleDoctorReply(msg)) {
                                return
                            }
                            val serverTime = V2TIMManager.getInstance().getServerTime()
                            val messageTime = msg.timestamp
                            Logger.e("serverTime ----->${serverTime}     messageTime ---->$messageTime  current --->${System.currentTimeMillis() / 1000}")
                            // Both times are in seconds. With a message stamped 100, server time
                            // 181 gives a gap of 81 and the message is dropped without being
                            // marked read; server time 180 keeps it.
                            if ((serverTime - messageTime) > 80) {
                                Logger.e("message time is long drop it")
                            } else {
                                if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                    // Non-custom messages are not dispatched, but they are still
                                    // marked read below.
                                    NewMessage.getInstance(context).onCustomMessage(msg.userID, msg.customElem.data)
                                }
                                markAsRead(msg)
                            }
                        } catch (e: Exception) {
                            Logger.e("onRecvNewMessage error:${e.message}")
                        }
                    }
                })
                HHRtcAccount.autoLogin(context)
                NewMessage.getInstance(context).reset()
            } catch (e: Exception) {
                Logger.e("TIM INIT ERROR:${e.message}")
            }
        }

        private fun markAsRead(msg: V2TIMMessage) {
            // markC2CMessageAsRead marks the whole one-to-one conversation with that user as read,
            // not only this message.
            if (!msg.isRead) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(msg.userID, null)
            }
        }


        private fun handleDoctorReply(msg: V2TIMMessage): Boolean {
            if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return false
            }
            val data = msg.customElem?.data ?: return false
            // The payload is decoded as UTF-8. Anything that is not a doctorReply JSON returns
            // false and falls through to the normal path.
            val orderId = DoctorReplyMessage.orderId(String(data, Charset.forName("UTF-8"))) ?: return false

            markAsRead(msg)
            // The receive callback may run off the main thread. Posting through the main looper
            // makes EventBus deliver on the main thread to subscribers that use the posting thread
            // mode.
            getMainHandler().post {
                postDoctorReply(orderId)
            }
            return true
        }

        private fun getMainHandler(): Handler {
            return mainHandlerLazy.value
        }

        private fun postDoctorReply(orderId: String) {
            EventBus.getDefault().post(DoctorReplyEvent(orderId))
        }


        fun  checkLoginState(context: Context){
            scope.launch {
                // Waits 1.6 seconds, then logs in again only if the SDK reports logged out. Each
                // call starts its own separate check.
                delay(1600)
                try {
                    if(V2TIMManager.getInstance().getLoginStatus()== V2TIMManager.V2TIM_STATUS_LOGOUT){
                        HHRtcAccount.autoLogin(context)
                    }
                }
                catch (e:Exception){
                    Logger.e("checkLoginState error:${e.message}")
                }
            }
        }
    }
}
