/*
 * Runs a video call on the shared TRTCCloud instance and forwards SDK events to an OnRTCListener.
 * startCall, which accept also reaches, plays the calling sound for the caller, builds entry
 * params from the cached login and signature, and enters the room set by bindRoomId. A successful
 * onEnterRoom then starts local audio and, for the caller only, schedules stream mixing. Remote
 * enter, leave, video and custom-command events go to the listener. release detaches this object
 * from the SDK and drops the listener.
 */
package pacs.app.galmenix.com.avchat.trtc

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import app.galmenix.com.hhsdk.account.HHAccountCache

import com.orhanobut.logger.Logger
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudDef.TRTCParams
import com.tencent.trtc.TRTCCloudListener

import java.nio.charset.Charset

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import pacs.app.galmenix.com.avchat.HHChatSoundPlayer
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController
import pacs.app.galmenix.com.avchat.trtc.base.Render
import pacs.app.galmenix.com.avchat.trtc.base.Rtc
import pacs.app.galmenix.com.avchat.trtc.tim.TCommand
import pacs.app.galmenix.com.avchat.trtc.viewmodel.TRender
import pacs.app.galmenix.com.consultation.model.HHConsulationModel

/**
 *  rtc impl for tencent cloud
 */
class Trtc(val context: Context, val isCaller: Boolean,
           val order: HHConsulationModel?, private var listener: OnRTCListener?) : TRTCCloudListener(), Rtc {

    //current room id
    var roomId: String? = null

    /**
     * Created on the first access through the cloud getter. buildCloud registers this object as
     * the SDK listener at that point.
     */
    private val cloudLazy = lazy { buildCloud() }

    /**
     * Flipped before every switchCamera call, so it always holds the camera that was last
     * requested.
     */
    private var frontCamera = true

    private var render = TRender(context)

    /**
     * Built only when something first touches callingSound. stopCallingSound, refuse and release
     * therefore create it even if it never played.
     */
    private val callingSoundLazy = lazy { CallingSound(context) }

    override fun accept() {
        startCall()
    }

    override fun bindRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * The user id is taken from the cached login uuid. startCall fills in the room id afterwards.
     */
    private fun createParams(sign: String): TRTCParams {
        val callerTrtcInfo = HHAccountCache.getLoginModel()
        return TRTCParams().apply {
            sdkAppId = 1400073238
            userId = callerTrtcInfo.uuid.toString()
            userSig = sign
        }
    }
    //必须设置TRTCParams数据
    private fun enterRoom2(params: TRTCParams){
        // Smooth playback is preferred under weak networks, and this is set before enterRoom is
        // called. Entry is logged against the order id, or placeholder text when the order or its
        // id is missing.
        var netParam = TRTCCloudDef.TRTCNetworkQosParam()
        netParam.preference = TRTCCloudDef.TRTC_VIDEO_QOS_PREFERENCE_SMOOTH
        cloud.setNetworkQosParam(netParam)
        //sendCommonLog send enterRoom info
        HHAvChatDataController.getInstance(context).sendCommonLog((order?.orderid ?: "订单号为空"),"（腾讯）开始进房（${params.userId}）")
        cloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL)
    }

    private val callingSound by callingSoundLazy

    override fun exitRoom() {
        cloud.exitRoom()
    }

    /**
     * Sets the listener and enables log compression once, when cloud is first accessed.
     */
    private fun buildCloud(): TRTCCloud {
        return TRTCCloud.sharedInstance(context).apply {
            setListener(this@Trtc)
            TRTCCloud.setLogCompressEnabled(true)
        }
    }

    override fun getRender(): Render = render

    private fun sendCustomCmd(cmd: String){
        try {
            // Sent with command id 1, flagged reliable but not ordered. onRecvCustomCmdMsg accepts
            // only id 1, so both sides must use the same id.
            cloud.sendCustomCmdMsg(1, cmd.toByteArray(Charset.forName("UTF-8")), true, false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun startLocalAudio2() {
        cloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_DEFAULT)
    }

    override fun onConnectionLost() {
    }

    override fun onEnterRoom(result: Long) {
        super.onEnterRoom(result)
        Logger.e("onEnterRoom callback ----->$result")
        // A positive result leads to onCallSuccess, then local audio, then mixing. A zero or
        // negative result goes to onFail instead.
        if(result > 0){
            listener?.onCallSuccess(result)
            //音频配置
            startLocalAudio2()
            //混流配置
            startMix()
        }else {
            listener?.onFail(result)
        }

    }

    override fun onError(errorCode: Int, errorMsg: String?, extraInfo: Bundle?) {
        super.onError(errorCode, errorMsg, extraInfo)
        try {
            Logger.e("onError msg---->$errorMsg and code---->$errorCode")
            if(listener != null){
                listener?.onFail(errorCode.toLong())
            }
        } catch (e: Exception) {
            Logger.e("onError:${e.message}")
        }
    }

    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        Logger.e("onExitRoom reason ---->$reason")
        // The listener is told first, and the exit is then logged the same way as entry.
        listener?.onExitRoom()
        //sendCommonLog send exitRoom info
        HHAvChatDataController.getInstance(context).sendCommonLog((order?.orderid ?: "订单号为空"),"（腾讯）退出房间")
    }

    override fun onFirstAudioFrame(userId: String) {
        Logger.e("onFirstAudioFrame:get user first audio userId--->$userId")
    }

    override fun onMicDidReady() {
    }

    override fun onNetworkQuality(localNetQuality: TRTCCloudDef.TRTCQuality, qualityList: java.util.ArrayList<TRTCCloudDef.TRTCQuality>?) {
    }

    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        // Other command ids are ignored. The bytes are read as UTF-8, and empty text or a null
        // sender is dropped.
        if (cmdID == 1 && message != null) {
            try {
                val msg = String(message, Charset.forName("UTF-8"))
                if (!TextUtils.isEmpty(msg) && listener != null && userId != null) {
                    listener?.onCmdMessage(msg, userId)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        super.onRemoteUserEnterRoom(userId)
        listener?.onAccept(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        super.onRemoteUserLeaveRoom(userId, reason)
        Logger.e("onUserExit called ================== ")
        // With a listener set, the leave and its reason are forwarded. With none, for example
        // after release, this side leaves the room itself.
        listener?.let {
            it.onUserExit(userId, reason)
        }?:cloud.exitRoom()
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        Logger.e("onUserAudioAvailable ----->$userId available ---->$available")
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        super.onUserVideoAvailable(userId, available)
        //auto start remote video render
        if (!isSelf(userId)) {
            if (available) {
                //get remote video render
                listener?.onLoadRemoteRender(userId)
            } else {
                //shield remote video render
                render.stopRemoteRender(userId)
            }
        }
    }

    override fun playCallingSound() {
        // The shared sound player is stopped first so that only the calling sound plays.
        HHChatSoundPlayer.instance(context).stop()
        callingSound.start()
    }

    /**
     * Stops the calling sound and the local render but stays in the room. Call exitRoom separately
     * to leave.
     */
    override fun refuse() {
        stopCallingSound()
        render.stopLocal()
    }

    override fun release() {
        stopCallingSound()
        // The room is not exited here.
        cloud.setListener(null)
        listener = null
    }

    override fun startCall() {
        //if caller play sound then waiting for accept
        if (isCaller)  playCallingSound()
        // The caller hears the calling sound before entry begins.
        enterRoom2(
            createParams(HHAccountCache.getTrtcSign(context)).apply {
                // A non-negative integer becomes the numeric roomId. A negative number, a parse
                // failure (mapped to -1) or a null id goes to strRoomId. For example, "1234" sets
                // roomId 1234 and "abc" sets strRoomId "abc".
                val idInt = try{
                    this@Trtc.roomId?.toInt()
                }catch (e:Exception){
                    e.printStackTrace()
                    -1
                }
                idInt?.let {
                    if(it >= 0){
                        this.roomId = it
                    }else {
                        this.strRoomId = this@Trtc.roomId
                    }
                }?:{
                    this.strRoomId = this@Trtc.roomId
                }.invoke()
            }
        )
    }

    override fun startMix() {
        try {
            //only caller can set intranscoding params
            if (isCaller) {
                // Waits one second after entry, then builds the layout from the order id, cached
                // uuid, doctor uuid and current roomId and applies it to the cloud.
                GlobalScope.launch {
                    delay(1000)
                    val data = MixData(
                        order?.orderid,
                        HHAccountCache.getCacheUUID().toString(),
                        order?.doctorUuid,
                        roomId
                    )
                    val config = MixTranscoding.create(data)
                    cloud.setMixTranscodingConfig(config)
                    Logger.e("startMix config success")
                }
            }
        }catch (e: Exception) {
            Logger.e("startMix error:${e.message}")
        }
    }

    /**
     * Every use of cloud goes through the lazy value, so the first method that touches it creates
     * and registers the SDK instance.
     */
    private val cloud: TRTCCloud
        get() = cloudLazy.value

    override fun stopCallingSound() {
        callingSound.stop()
    }

    /**
     * Only the local camera is stopped. The switch command is sent to the peer only when resend is
     * true.
     */
    override fun switch2Audio(resend: Boolean) {
        //release camera
        render.stopLocal()
        if (resend) {
            sendCustomCmd(TCommand.SWITCH_TO_AUDIO.command)
        }
    }

    override fun switch2Video(resend: Boolean) {
        render.startLocal()
    }

    override fun switchCamera() {
        // The flag is flipped first and the new value is passed on, so from the initial front
        // camera the first call passes false.
        frontCamera = !frontCamera
        cloud.deviceManager.switchCamera(frontCamera)
    }

}
