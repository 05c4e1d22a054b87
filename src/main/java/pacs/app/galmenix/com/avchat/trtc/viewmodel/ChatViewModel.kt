/*
 * Runs an audio/video consultation call. It picks an Rtc engine, forwards that engine's
 * OnRTCListener callbacks to an OnCallListener, and sends call, hangup, refuse and mode-switch
 * commands through a lazily built Signalling. Room membership is kept in RoomMember, and each
 * member's index decides which of the main, second or third remote views shows them. Every hangup
 * goes through doHangup, which either notifies at once or, once the call has succeeded, waits for
 * onExitRoom with a 5-second fallback. Events that arrive before setListener is called are
 * dropped, because every listener call is null-safe.
 */
package pacs.app.galmenix.com.avchat.trtc.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast

import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.account.HHAccountCache
import app.galmenix.com.hhsdk.model.HHDoctorInfo
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import com.google.common.collect.ImmutableMap
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.avchat.HHChatSoundPlayer
import pacs.app.galmenix.com.avchat.RoomMember
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController
import pacs.app.galmenix.com.avchat.data.HHGetDoctorInfoDC
import pacs.app.galmenix.com.avchat.data.model.HHDoctorInfoModel
import pacs.app.galmenix.com.avchat.trtc.HangupType
import pacs.app.galmenix.com.avchat.trtc.OnRTCListener
import pacs.app.galmenix.com.avchat.trtc.Trtc
import pacs.app.galmenix.com.avchat.trtc.agora.SWRtc
import pacs.app.galmenix.com.avchat.trtc.base.Rtc
import pacs.app.galmenix.com.avchat.trtc.tim.Signalling
import pacs.app.galmenix.com.avchat.trtc.tim.TCommand
import pacs.app.galmenix.com.consultation.model.HHConsulationModel
import pacs.app.galmenix.com.expert.list.request.HHExpertInfoConfig

/**
 * isCaller decides the role: the caller sends the call signal and reports the end time, while the
 * callee fetches expert info and can redirect signals to the patient.
 */
class ChatViewModel(val context: Context, val model: HHConsulationModel?, private val isCaller: Boolean, roomId: String?) : OnRTCListener {

    private var listener: OnCallListener? = null
    /**
     * Created on first use, so the receiver and expert ids are read from model at that moment, not
     * at construction.
     */
    private val signalling by lazy {
        buildSignalling()
    }

    var mExpertInfo: HHDoctorInfo? = null
    /**
     * The user drawn in the main remote render; it is replaced when that user leaves.
     */
    private var mainRemoteUserId: String? = null
    private val roomMembers = RoomMember()
    /**
     * Filled asynchronously by onMemberJoin and read in onMemberLeave to check hasAid.
     */
    private val doctorModels = HashMap<String, HHDoctorInfoModel>()
    private var doctorJoined: Boolean = false
    private var hangupType: HangupType? = null
    var mRtc: Rtc? = null
    /**
     * Holds the delayed hangup notification; onExitRoom cancels it so the notification comes from
     * there instead.
     */
    private var hangupJob: Job? = null
    private var callSuccess = false
    private var exited = false
    var localInAudio: Boolean = false
    private val doctorInfoDC by lazy {
        HHGetDoctorInfoDC(context)
    }

    /**
     * initRtc must run first, because mRtc is null until it assigns an engine.
     */
    init {
        initRtc()
        mRtc?.bindRoomId(roomId)
    }


    fun setListener(listener: OnCallListener) {
        this.listener = listener
    }

    fun onlyWait() {
        mRtc?.playCallingSound()
        mRtc?.getRender()?.showLocal()
    }

    /**
     * Only the callee runs this. The expert's HHDoctorInfo is fetched, signalling is pointed at
     * its uuid, and the outcome is passed as a Boolean; an empty id is sent when none is found.
     */
    fun getExpertInfo(result: ((Boolean) -> Unit)?) {
        if (isCaller) return
        val expertId = findExpertId()
        val config = HHExpertInfoConfig(ImmutableMap.of("expert_id", expertId ?: ""))
        HHNetFetch.request(context, config, { info: HHDoctorInfo ->
                    signalling.setReceiverId(info.uuid)
                    mExpertInfo = info
                    result?.invoke(true)
                }, { error ->
                    Logger.e("get expert info error:" + HHNetErrorHelper.getMessage(error))
                    result?.invoke(false)
                })
    }

    /**
     * The last "Temp" service in the expert list wins: with two Temp entries, the later one's
     * expertid is used. An empty result falls back to model.expertid.
     */
    private fun findExpertId(): String? {
        val service = model?.orderService?.expertList
                ?.findLast { TextUtils.equals(it.serviceType, "Temp") }
        var expertId = service?.expertid
        if (TextUtils.isEmpty(expertId)) {
            expertId = model?.expertid
        }
        return expertId
    }

    private fun initRtc() {
        // Uses SWRtc only when fromSrtc() is true; a null model selects Trtc.
        mRtc = if (model?.fromSrtc() == true) {
            SWRtc(context, isCaller, model, this)
        } else {
            Trtc(context, isCaller, model, this)
        }
    }

    fun isFamilyOrder(): Boolean {
        return model?.isFamilyOrder() == true
    }

    /**
     * On a family order the callee sends to the patient uuid, or 0 when it is missing. A failure
     * always shows a toast, while a success shows one only when needTips is set.
     */
    fun sendCallMessage(needTips: Boolean = false) {
        if (isFamilyOrder() && !isCaller) {
            signalling.setReceiverId(model?.getPatientUuid() ?: 0L)
        }
        signalling.sendCall { success ->
            if (success) {
                if (needTips) {
                    showToast("已成功通知对方接听")
                }
            } else {
                showToast("通知失败，对方可能无法加入视频")
            }
        }
    }

    fun sendCancel() {
        signalling.sendCancel()
    }

    /**
     * Redirects the receiver the same way as sendCallMessage before the hangup goes out.
     */
    fun sendHangupSignal() {
        if (isFamilyOrder() && !isCaller) {
            signalling.setReceiverId(model?.getPatientUuid() ?: 0L)
        }
        signalling.sendHangup()
    }

    fun startRun() {
        startCall()
    }

    fun release() {
        mRtc?.release()
    }

    fun stopLocalPreview() {
        mRtc?.getRender()?.stopLocal()
    }

    /**
     * Only the caller reports the end time, with an empty order id when model is null.
     */
    fun sendEndTime() {
        if (isCaller) {
            HHAvChatDataController.getInstance(context).endTime(model?.orderid ?: "", 0)
        }
    }

    fun switchCamera() {
        mRtc?.switchCamera()
    }

    override fun onUserExit(userId: String?, reason: Int) {
        if (userId != null) {
            removeMember(userId)
        }
        Logger.e("do onRemote User Exit")
    }

    private fun notifyHangup() {
        onHangup(hangupType)
    }

    fun onOtherCancel() {
        doHangup(HangupType.OnOtherCancel)
    }

    /**
     * Plays the hangup sound, passes the type to the listener with an empty user id, then reports
     * leaving, which only happens after callSuccess.
     */
    override fun onHangup(type: HangupType?) {
        Logger.e("do onHangup Listener")
        HHChatSoundPlayer.instance(context)
                .playHandUp()
        listener?.onFinishVideo(type, "")
        reportLeaveRoom()
    }

    private fun reportLeaveRoom() {
        if (callSuccess) {
            HHAvChatDataController.getInstance(context).userLeaveRoom(model?.orderid
                    ?: "", HHAccount.getInstance(context)?.getmDoctorInfo()?.name ?: "")
        }
    }

    /**
     * Registers the local login uuid as a member first. callSuccess becomes true here, which turns
     * later hangups into the delayed path. Only the caller then sends the call signal and notifies
     * the listener.
     */
    override fun onCallSuccess(time: Long) {
        val loginModel = HHAccountCache.getLoginModel()
        if (loginModel != null) {
            onMemberJoin(loginModel.uuid.toString())
        }
        reportEnterRoom()
        callSuccess = true

        if (isCaller) {
            sendCallMessage()
            listener?.onCallSuccess()
        }
    }

    private fun reportEnterRoom() {
        HHAvChatDataController.getInstance(context).userEnterRoom(model?.orderid
                ?: "", HHAccount.getInstance(context)?.getmDoctorInfo()?.name ?: "")
    }

    /**
     * Index 2 goes to the second view and index 3 to the third. Any other index, such as 1, takes
     * the main view and becomes mainRemoteUserId. The chosen view is made visible before rendering
     * starts on it.
     */
    override fun onLoadRemoteRender(userId: String?) {
        Logger.e("onLoadRemoteRender == $userId")
        if (userId == null) return
        onMemberJoin(userId)
        roomMembers.setVideoState(userId, 1)
        val index = roomMembers.getMemberIndex(userId)
        var render: View? = null
        when (index) {
            2 -> {
                render = mRtc?.getRender()?.getRemoteRender2()
            }
            3 -> {
                render = mRtc?.getRender()?.getRemoteRender3()
            }
            else -> {
                render = mRtc?.getRender()?.getRemoteRender()
                mainRemoteUserId = userId
            }
        }

        render?.let {
            it.visibility = View.VISIBLE
            mRtc?.getRender()?.startRemoteRender(userId, it)
        }
    }

    /**
     * The listener hears of the failure at once. The toast shows on the main thread, and after
     * 1000 ms the call is hung up as Cancel.
     */
    override fun onFail(code: Long) {
        listener?.onFail(code)
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                showToast("开启视频出错，错误代码：" + code)
            }
            delay(1000)
            withContext(Dispatchers.Main) {
                doHangup(HangupType.Cancel)
            }
        }
    }

    private fun showToast(tips: String) {
        val toast = Toast.makeText(context, tips, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun onCmdMessage(cmd: String, userId: String) {
        listener?.onCmd(cmd, userId)
    }

    override fun onAccept(userId: String?) {
        listener?.onUserAccept(userId)
    }

    /**
     * exited stops a still-running delayed job from notifying, and cancel ends it outright.
     */
    override fun onExitRoom() {
        exited = true
        hangupJob?.cancel()
        notifyHangup()
    }

    fun doRefuse() {
        mRtc?.refuse()
        signalling.sendRefuse()
    }

    /**
     * The local preview is shown in any case, but the engine starts only when a TRTC signature is
     * cached; otherwise the listener gets an error.
     */
    private fun startCall() {
        mRtc?.getRender()?.showLocal()
        if (!TextUtils.isEmpty(HHAccountCache.getTrtcSign(context))) {
            mRtc?.startCall()
        } else {
            Logger.e("TRTC Sign is null")
            listener?.onError("腾讯签名为空，无法视频，请重新登录重试")
        }
    }

    fun doAccept() {
        startCall()
    }

    fun doHangupClick() {
        doHangup(HangupType.HangUp)
    }

    fun doCancelClick() {
        doHangup(HangupType.Cancel)
    }

    /**
     * hangupType is stored before notifyHangup because that method reads it. Before a successful
     * call the listener is notified at once. Afterwards the notification waits 5000 ms on the main
     * thread and fires only if onExitRoom has not already done it. The hangup signal is sent in
     * both cases.
     */
    fun doHangup(type: HangupType) {
        HHChatSoundPlayer.instance(context).stop()
        mRtc?.stopCallingSound()
        mRtc?.exitRoom()
        hangupType = type
        if (!callSuccess) {
            notifyHangup()
        } else {
            hangupJob = GlobalScope.launch(Dispatchers.Main) {
                delay(5000)
                if (!exited) {
                    notifyHangup()
                }
            }
        }
        sendHangupSignal()
    }

    /**
     * A duplicate uuid is not added again, but doctor info is still fetched on every join.
     */
    private fun onMemberJoin(uuid: String) {
        if (!roomMembers.contains(uuid)) {
            roomMembers.add(uuid)
        }
        doctorInfoDC.getDoctorInfo(uuid) {
            if (it != null) {
                doctorModels[uuid] = it
            }
        }
        // whether the local account is this order's expert
        val localUuid = HHAccount.getInstance(context).getmDoctorInfo().doctorid
        val isExpertTyep = localUuid != null && localUuid == model?.expertid
        // Reports that the user and the doctor are both in, but only when the joining uuid is the
        // order's doctor and the local account is the expert.
        if (uuid == model?.doctorUuid && isExpertTyep) {
            doctorJoined = true
            HHAvChatDataController.getInstance(context).userAndDoctorIn(model?.orderid
                    ?: "")
        }
    }

    /**
     * A member count of 1 or less means no remote member is left. The call is hung up when the
     * doctor joined, the doctor's info is unknown, or the doctor has no aid; otherwise the
     * listener gets ToCalling with the uuid.
     */
    private fun onMemberLeave(uuid: String, leaveIndex: Int) {
        mRtc?.getRender()?.stopRemoteRender(uuid)
        if (roomMembers.getMemberSize() <= 1) {
            val doctorInfo = doctorModels[uuid]
            if (doctorJoined || doctorInfo == null || !doctorInfo.hasAid) {
                doHangup(HangupType.OTHER_HANGUP)
                HHChatSoundPlayer.instance(context).playHandUp()
            } else {
                listener?.onFinishVideo(HangupType.ToCalling, uuid)
            }
        } else {
            // With 3 members the third view is hidden, and with 2 the second view is hidden too.
            val size = roomMembers.getMemberSize()
            if (size < 4) {
                mRtc?.getRender()?.getRemoteRender3()?.visibility = View.GONE
                if (size < 3) {
                    mRtc?.getRender()?.getRemoteRender2()?.visibility = View.GONE
                }
            }
            // If the main user left, the member at index 1 is moved into the main view.
            if (uuid == mainRemoteUserId) {
                val nextUserId = roomMembers.mUserList[1]
                mRtc?.getRender()?.stopRemoteRender(nextUserId)
                mainRemoteUserId = nextUserId
                val remoteRender = mRtc?.getRender()?.getRemoteRender()
                if (remoteRender != null) {
                    mRtc?.getRender()?.startRemoteRender(nextUserId, remoteRender)
                }
            }
            // Example: with members [local, A, B, C], A leaves from index 1, leaving 3 members.
            // The third view is hidden, and C, now at index 2, is redrawn in the second view.
            if (leaveIndex < 3 && size == 3) {
                val userId = roomMembers.mUserList[2]
                mRtc?.getRender()?.stopRemoteRender(userId)
                val remoteRender2 = mRtc?.getRender()?.getRemoteRender2()
                if (remoteRender2 != null) {
                    mRtc?.getRender()?.startRemoteRender(userId, remoteRender2)
                }
            }
        }
    }

    /**
     * An unknown uuid gives index -1, and onMemberLeave still runs for it.
     */
    fun removeMember(uuid: String) {
        var index = -1
        if (roomMembers.contains(uuid)) {
            index = roomMembers.getMemberIndex(uuid)
            roomMembers.remove(uuid)
        }

        onMemberLeave(uuid, index)
    }

    /**
     * State -1 marks the member as audio. When checkAll is set and every member is closed, the
     * local side also switches to audio without sending a command. Only known members (index >= 0)
     * are reported to the listener.
     */
    fun switchToAudio(userId: String?, checkAll: Boolean) {
        roomMembers.setVideoState(userId ?: "", -1)
        val index = roomMembers.getMemberIndex(userId)
        var isAllAudio = false
        if (checkAll) {
            isAllAudio = roomMembers.isAllClose()
            Log.i("jordan", "switchToAudio - $index -- $isAllAudio")
            if (isAllAudio) {
                local2Audio(false)
            }
        }
        if (index >= 0) {
            listener?.memberToAudio(index, isAllAudio)
        }
    }

    /**
     * Any member returning to video brings the local side back to video as well, without sending a
     * command.
     */
    fun switchToVideo(userId: String?) {
        roomMembers.setVideoState(userId ?: "", 1)
        val index = roomMembers.getMemberIndex(userId)
        if (index >= 0) {
            listener?.memberToVideo(index)
        }
        if (localInAudio) {
            local2Video(false)
        }
    }

    /**
     * Tells the listener again about every member whose video state is 1.
     */
    fun videoUserRefresh() {
        roomMembers.mUserList.forEachIndexed { index, item ->
            if (roomMembers.memberVideoState[item] == 1) {
                listener?.memberToVideo(index)
            }
        }
    }

    fun allInAudio() {
        roomMembers.mUserList.forEachIndexed { index, item ->
            listener?.memberToAudio(index, true)
        }
    }

    /**
     * The command constant depends on the engine type and is sent to every id in the member list.
     */
    fun local2Audio(sendCmd: Boolean) {
        mRtc?.switch2Audio(sendCmd)
        localInAudio = true
        listener?.toast(context.getString(R.string.hh_av_switch_audio_model))
        if (sendCmd) {
            sendCommandToAll((if (mRtc is SWRtc) TCommand.SWITCH_TO_AUDIO_AGORA else TCommand.SWITCH_TO_AUDIO_WMP).getCommand())
        }
    }

    fun local2Video(sendCmd: Boolean) {
        mRtc?.switch2Video(sendCmd)
        localInAudio = false
        if (sendCmd) {
            sendCommandToAll((if (mRtc is SWRtc) TCommand.SWITCH_TO_VIDEO_AGORA else TCommand.SWITCH_TO_VIDEO_WMP).getCommand())
        }
    }

    private fun sendCommandToAll(command: String) {
        roomMembers.mUserList.forEach { userId ->
            signalling.sendCommand(userId, command)
        }
    }

    /**
     * A missing doctorUuid gives receiver id 0 after parsing.
     */
    private fun buildSignalling(): Signalling {
        val signalling = Signalling(context)
        signalling.setOrderId(model?.orderid ?: "")
                ?.setReceiverId((model?.doctorUuid
                        ?: "0").toLong())
                ?.setExpertId(findExpertId())
        return signalling
    }


}
