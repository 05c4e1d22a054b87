package pacs.app.galmenix.com.avchat.trtc

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.model.HHDoctorInfo
import app.galmenix.com.hhsdk.utils.HHDateUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.collect.ImmutableMap
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.avchat.HHAvChatTimer
import pacs.app.galmenix.com.avchat.HHChatLock
import pacs.app.galmenix.com.avchat.HHChatSoundPlayer
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController
import pacs.app.galmenix.com.avchat.trtc.tim.NewMessage
import pacs.app.galmenix.com.avchat.trtc.tim.TCommand
import pacs.app.galmenix.com.avchat.trtc.viewmodel.ChatViewModel
import pacs.app.galmenix.com.avchat.trtc.viewmodel.OnCallListener
import pacs.app.galmenix.com.avchat.trtc.widget.FrameVideoContainer
import pacs.app.galmenix.com.consultation.event.HHCEventType
import pacs.app.galmenix.com.consultation.event.HHConsulationEvent
import pacs.app.galmenix.com.consultation.model.HHConsulationModel
import pacs.app.galmenix.com.consultation.utils.VideoPermissionUtils
import pacs.app.galmenix.com.databinding.ActivityTrtcChatLayoutBinding
import pacs.app.galmenix.com.log.PointManager
import pacs.app.galmenix.com.uikit.HHActivity
import pacs.app.galmenix.com.utils.HHStatusBarHelper

class TrtcChatAct : HHActivity(), OnCallListener {
    private lateinit var binding: ActivityTrtcChatLayoutBinding
    private var isCaller = true // 标记呼叫类型，默认是呼叫 true,属于接听呼叫 false
    private var isWait = false // 是否是等待页面，true 是
    private var model: HHConsulationModel?=null // 会诊订单数据
    private var doctor: HHDoctorInfo?=null // 接听对象数据
    private var viewModel: ChatViewModel?=null // 音视频对象
    private var timer: HHAvChatTimer? = null // 音视频时间管理
    var mJob: Job? = null // 管理协程
    var mIsAccept: Boolean = false // 标记已接通

    override fun createBinding(): ViewBinding {
        // The binding is inflated only once, so repeated calls return the same views that the
        // listeners are attached to.
        if (!::binding.isInitialized) {
            binding = ActivityTrtcChatLayoutBinding.inflate(layoutInflater)
        }
        return binding
    }

    override fun initData2() {
        super.initData2()
        initCallerData()
        // Runs after initCallerData because it takes isCaller and model. It must also run before
        // setupCallUi, whose onlyWait/startRun calls are skipped while viewModel is still null.
        initChatViewModel()
        if (VideoPermissionUtils.havePermission(this)) {
            setupCallUi()
        } else {
            requestCallPermission()
        }
        // Expert info is fetched whether or not permission was granted. The wait card is only
        // refreshed on the callee side, and only in wait mode.
        refreshViewModelExpertInfo()
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "打开呼叫界面")
        updateCallButtons()
    }

    override fun initView() {
        binding.chatingLayout.hangupBtn.setOnClickListener { onHandUp() }
        binding.incomingLayout.cancel.setOnClickListener { onCancel() }
        binding.chatingLayout.switchAudioBtn.setOnClickListener { onSwitchAudio() }
        binding.chatingLayout.switchCameraBtn.setOnClickListener { onSwitchCamera() }
        binding.chatingLayout.infoBtn.setOnClickListener { onInfoClick() }
        binding.chatingLayout.updateTipBtn.setOnClickListener { onUpdateTipClick() }
        binding.incomingLayout.refuse.setOnClickListener { onRefuseClick() }
        binding.incomingLayout.accept.setOnClickListener { onAcceptClick() }
        binding.hhSendMessageBtn.setOnClickListener { onSendMessageClick() }
        binding.hhSendTest.setOnClickListener { onSendTestClick() }
        // 通话中保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        HHStatusBarHelper.translucent(this)
        binding.incomingLayout.callingBottom.visibility = View.GONE
        binding.incomingLayout.cancel.visibility = View.VISIBLE
        binding.bottomLayout.setCloseListener { binding.rootDrawer.closeDrawer() }
        binding.rootDrawer.setOnDrawerChange { _, state, _ ->
            if (state == 2) {
                toggleChatingContentVisible(true)
            }
        }
        binding.rootDrawer.setBottomDragOpen(false)
        EventBus.getDefault().register(this)
        HHChatLock.lock()
    }

    private fun initCallerData() {
        // 初始化是否为呼叫类型，默认是呼叫类型
        this.isCaller = intent.getBooleanExtra(HH_IS_CALL, true)
        this.isWait = intent.getBooleanExtra(HH_IS_WAIT, false)
        // The wait entry point never sets HH_IS_CALL, so that extra defaults to true. Wait mode
        // therefore overrides it and always treats this side as the callee.
        if (isWait) this.isCaller = false
        this.model = intent.getSerializableExtra(CMODEL) as? HHConsulationModel
        this.doctor = model?.doctor
    }

    private fun setupCallUi(){
        if (this.isWait) {
            viewModel?.onlyWait()
            binding.hhTips.visibility = View.GONE
            binding.incomingLayout.callingBottom.visibility = View.VISIBLE
            binding.incomingLayout.cancel.visibility = View.GONE
            HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "收到呼叫消息，响铃等待中")
            binding.incomingLayout.hhWaitCallInfoLayout.visibility = View.VISIBLE
            binding.incomingLayout.headerInfo.visibility = View.GONE
        } else {
            viewModel?.startRun()
            val waitTip = getWaitTip()
            if (this.isCaller) {
                startCheckSendButton(true)
            } else {
                if (viewModel?.isFamilyOrder() == true) {
                    startCheckSendButton(false)
                    binding.hhSendTest.visibility = View.VISIBLE
                }
            }
            binding.hhTips.text = waitTip
            setWaitTipVisible(true)
        }
    }

    private fun startCallingUi(){
        // Both onAcceptClick and a remote accept (onUserAccept or the ACCEPT command) lead here,
        // so this flag makes the switch to the chatting UI run once per connection. Only
        // resetToCallingUi clears it again.
        if (mIsAccept) return
        mIsAccept = true
        if (this.isCaller) {
            // Only the caller reports the call start time.
            HHAvChatDataController.getInstance(this).startTime(model?.orderid, 0L)
        }
        // Stops the pending send-button job so the delayed button cannot appear after the call has
        // connected.
        mJob?.cancel()
        binding.incomingLayout.root.visibility = View.GONE
        binding.chatingLayout.root.visibility = View.VISIBLE
        getTimer().start() // 启动计时器
        resetControlsTimer()
        binding.chatingLayout.root.setOnClickListener {
            toggleChatingContentVisible(false)
        }
        binding.bottomLayout.setData(model)
        // Shrinks the full-screen preview used while calling into the small floating window used
        // during the call.
        updateLocalSize()
        setWaitTipVisible(false)
        if (this.isCaller && viewModel?.isFamilyOrder() == true) {
            toggleHHSendMessageBtnVisible(false)
        }
    }

    private fun showWaitingExpert(doctorInfo: HHDoctorInfo?) {
        doctorInfo?.let {
            val name = it.name ?: ""
            // A missing doctor name shows as an empty name in the wait text.
            binding.incomingLayout.hhCallDoctorName.text = getString(R.string.hh_av_accept_show_for_wait, name)
            loadDoctorLogo(it.photourl)
        }
    }

    private fun refreshWaitExpert() {
        if (this.isWait) {
            showWaitingExpert(viewModel?.mExpertInfo)
        }
    }

    private fun requestCallPermission() {
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val denied = ArrayList<String>()
        for (i in permissions.indices) {
            val permission = permissions[i]
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission)
            }
        }
        // Only the permissions not yet granted are requested. If nothing is missing, the call UI
        // is set up directly without a request round-trip.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toTypedArray(), 1007)
        } else {
            setupCallUi()
        }
    }

    private fun initChatViewModel() {
        val roomId = intent.getStringExtra(ROOM_ID)
        viewModel = ChatViewModel(this, model, this.isCaller, roomId)
        viewModel?.setListener(this)
        viewModel?.mRtc?.getRender()?.initRender(
            findViewById<FrameVideoContainer>(R.id.small_size_preview_layout)!!,
            findViewById<FrameLayout>(R.id.large_size_preview_container)!!,
            findViewById<FrameVideoContainer>(R.id.small_size_preview_layout_1)!!,
            findViewById<FrameVideoContainer>(R.id.small_size_preview_layout_2)!!
        )
        // Commands are only handled when body and command are present and the order id matches
        // this page's order; others are dropped. TextUtils.equals also matches when both ids are
        // null. releaseResources clears this listener.
        NewMessage.getInstance(this).addNewMessageListener { conversationId, body, _ ->
            body?.let {
                val extra = it.command
                extra?.let {
                    val orderid = body.orderId
                    if (TextUtils.equals(orderid, model?.orderid)) {
                        this.onCmd(extra, conversationId)
                    }
                }
            }
        }
    }

    private fun loadDoctorLogo(url: String?) {
        Glide.with(this).load(url).apply(RequestOptions().centerCrop())
            .into(binding.incomingLayout.hhCallDoctorIcon)
    }

    private fun refreshViewModelExpertInfo() {
        viewModel?.getExpertInfo {
            if (it && !this.isCaller) {
                refreshWaitExpert()
            }
        }
    }

    var updateTipHide: Runnable = Runnable {
        //如果没有操作，自动隐藏图片更新提示
        binding.chatingLayout.updateTipLayout.visibility = View.GONE
    }

    /**
     * 弹出新收到图片的通知
     */
    private fun showUploadRequest() {
        binding.chatingLayout.uploadBadge.visibility = View.VISIBLE
        binding.chatingLayout.updateTipLayout.visibility = View.VISIBLE
        toggleChatingContentVisible(true)
        // The pending hide is removed first, so a second upload restarts the 10 000 ms countdown
        // instead of the older post hiding the tip early.
        binding.chatingLayout.updateTipLayout.removeCallbacks(updateTipHide)
        binding.chatingLayout.updateTipLayout.postDelayed(updateTipHide, 10 * 1000L)
    }

    /**
     * 切换功能区域显示状态
     */
    private fun toggleChatingContentVisible(isShow: Boolean) {
        // Hiding happens only when asked to hide and the panel is currently visible, so a tap
        // toggles the panel. Every path that leaves it visible restarts the 15 s auto-hide.
        var isCanHid = !isShow && (binding.chatingLayout.controlLayout.visibility == View.VISIBLE);
        val visibility = if (isCanHid) View.GONE else View.VISIBLE
        binding.chatingLayout.controlLayout.visibility = visibility
        if (!isCanHid) {
            resetControlsTimer()
        }
    }

    /**
     * 显示用户信息
     */
    private fun openInfoDrawer() {
        binding.chatingLayout.uploadBadge.visibility = View.GONE
        binding.chatingLayout.updateTipLayout.visibility = View.GONE
        binding.rootDrawer.toggleDrawer(4, false, true)
        binding.bottomLayout.onOpen(
            model?.orderid ?: "",
            model?.patient?.patientCode.toString()
        )
    }

    private fun onHandUp() {
        viewModel?.doHangupClick()
    }

    /**
     * 切换为视频状态----远端视频
     */
    private fun switchToVideoLayout() {
        showChangeVoiceHint()
        switchVideoMember(0)
        viewModel?.videoUserRefresh()
    }

    /**
     * 切换为语音通话状态---远端语音大图
     */
    private fun switchToAudioLayout() {
        showChangeVideoHint()
        switchAudioMember(0)
        viewModel?.allInAudio()
    }

    private fun updateLocalSize() {
        try {
            // If the preview's parent is not a RelativeLayout, the cast yields null and the size
            // is left alone. The preview layers are still raised, so the last one raised,
            // smallSizePreviewLayout2, ends up on top.
            val layoutParams = binding.smallSizePreviewLayout.layoutParams as? RelativeLayout.LayoutParams
            // When connected, the local preview shrinks to a 120×160 dp window, inset 14 dp from
            // the end and 40 dp from the top. updateLocalSizeFull undoes this.
            layoutParams?.width = QMUIDisplayHelper.dp2px(this, 120)
            layoutParams?.height = QMUIDisplayHelper.dp2px(this, 160)
            layoutParams?.marginEnd = QMUIDisplayHelper.dp2px(this, 14)
            layoutParams?.topMargin = QMUIDisplayHelper.dp2px(this, 40)
            if (layoutParams != null) {
                binding.smallSizePreviewLayout.layoutParams = layoutParams
            }
            binding.smallSizePreviewLayout.bringToFront()
            binding.smallSizePreviewLayout1.bringToFront()
            binding.smallSizePreviewLayout2.bringToFront()
        } catch (e: Exception) {
            Logger.e("updateLocalSize error:" + e.message)
        }
    }

    /**
     * 拒绝回调
     */
    private fun onRefuseClick() {
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "点击拒绝")
        viewModel?.doRefuse()//调用ViewModel 的拒绝方法
        // finish releases the view model, so the refusal is sent to it first.
        finish()//结束掉当前活动
    }

    private fun setWaitTipVisible(isVisible: Boolean) {
        binding.hhTips.visibility =
            if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun toggleHHSendMessageBtnVisible(isVisible: Boolean) {
    }

    private fun onSendMessageClick() {
        viewModel?.sendCallMessage(true)
        // Non-family orders hide the button after one send; family orders keep it for repeated
        // sends.
        if (viewModel?.isFamilyOrder() == false) {
            binding.hhSendMessageBtn.visibility = View.GONE
        }
    }

    private fun onCancel() {
        viewModel?.doCancelClick()
    }

    private fun onSendTestClick() {
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid, "医助测试完成")
    }

    private fun startCheckSendButton(delayed: Boolean) {
        mJob = lifecycleScope.launch{
            // A caller waits 10 000 ms before the button may appear; a callee on a family order
            // gets it at once. Only the latest job is kept in mJob, and that job is cancelled on
            // connect and on release.
            delay(if (delayed) 10000L else 0L)
            withContext(Dispatchers.Main) {
                toggleHHSendMessageBtnVisible(true)
            }
        }
    }

    /**
     * 对方接听通话
     */
    private fun onUserAcceptCall() {
        viewModel?.mRtc?.stopCallingSound()
        connectCall()
    }

    override fun onUserAccept(userId: String?) {
        onUserAcceptCall()
    }

    /**
     * 通话成功， 上报云端
     */
    override fun onCallSuccess() {
        HHAvChatDataController.getInstance(this).connect(model?.orderid ?: "", 0L)
    }

    /**
     *  通话出错，上报日志
     */
    override fun onFail(code: Long) {
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "视频出现错误:$code")
    }

    override fun finish() {
        // Every closing path (refuse, hang-up, error, denied permission) goes through finish.
        // Resources are therefore released here, before super.finish, rather than only in
        // onDestroy.
        this.releaseResources()

        HHChatSoundPlayer.instance(this).stop()
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the EventBus registration and the chat lock taken in initView.
        EventBus.getDefault().unregister(this)
        HHChatLock.unLock()
    }

    /**
     * 进入通话界面
     */
    private fun connectCall() {
        startCallingUi()
    }

    /**
     * 通话界面切换回呼叫界面
     */
    private fun resetToCallingUi() {
        mIsAccept = false
        // the other party: the order's doctor for the caller, the expert for the callee
        val other = if (this.isCaller) doctor else viewModel?.mExpertInfo
        binding.incomingLayout.headerInfo.bindData(other?.photourl, other?.name, true)
        binding.incomingLayout.headerInfo.visibility = View.VISIBLE
        binding.incomingLayout.root.visibility = View.VISIBLE
        binding.chatingLayout.root.visibility = View.GONE
        binding.incomingLayout.cancel.visibility = View.VISIBLE
        binding.hhTips.visibility = View.VISIBLE
        // Back on the calling screen, the tips and send button come back, and the timer stops
        // counting.
        binding.hhSendMessageBtn.visibility = View.VISIBLE
        getTimer().stop()
        setWaitTipVisible(true)
        if (this.isCaller && viewModel?.isFamilyOrder() == true) {
            toggleHHSendMessageBtnVisible(true)
        }
        updateLocalSizeFull()
        // updateLocalSizeFull has just raised the full-screen preview, so these views are raised
        // after it to stay visible above it.
        bringViewsToFront(binding.incomingLayout.root, binding.incomingLayout.cancel, binding.hhTips, binding.hhSendMessageBtn)
    }

    private fun updateLocalSizeFull() {
        try {
            val layoutParams = binding.smallSizePreviewLayout.layoutParams as? RelativeLayout.LayoutParams
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.marginEnd = QMUIDisplayHelper.dp2px(this, 0)
            layoutParams?.topMargin = QMUIDisplayHelper.dp2px(this, 0)
            if (layoutParams != null) {
                binding.smallSizePreviewLayout.layoutParams = layoutParams
            }
            binding.smallSizePreviewLayout.bringToFront()
            binding.smallSizePreviewLayout1.bringToFront()
            binding.smallSizePreviewLayout2.bringToFront()
        } catch (e: Exception) {
            Logger.e("updateLocalSize error:" + e.message)
        }
    }

    private fun getWaitTip(): String {
        if (this.isCaller) {
            return getString(R.string.hh_video_expert_wait_tip)
        } else {
            return if (viewModel?.isFamilyOrder() == true) {
                getString(R.string.hh_video_family_order_doctor_wait_tip)
            } else {
                getString(R.string.hh_video_doctor_wait_tip)
            }
        }
    }

    private fun onAcceptClick() {
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "点击接听")
        viewModel?.doAccept()//调用ViewModel 的方法
        startCallingUi()
    }

    private fun releaseResources() {
        getTimer().stop()
        // Drops the message listener registered in initChatViewModel so commands stop reaching
        // this page.
        NewMessage.getInstance(this).clearListener()
        viewModel?.release()
        mJob?.cancel()
        HHChatLock.unLock()
    }


    /**
     * The timer is created lazily and reused. resetToCallingUi stops it and the next
     * startCallingUi starts it again. Each heartbeat reports the current order id.
     */
    fun getTimer(): HHAvChatTimer {
        if (timer == null) {
            timer = HHAvChatTimer(object : HHAvChatTimer.OnTimer {
                override fun onTimer(time: Long) {
                    binding.chatingLayout.timeText.text = HHDateUtils.formatTimeFromLong(time)
                }

                override fun onHeart() {
                    HHAvChatDataController.getInstance(this@TrtcChatAct)
                        .sendHeart(model?.orderid, 0L)
                }
            })
        }
        return timer!!
    }

    private fun updateCallButtons() {
        if (this.isCaller) {
            binding.chatingLayout.switchCameraBtn.visibility = View.GONE
            binding.chatingLayout.cameraPlaceholder.visibility = View.VISIBLE
        } else {
            binding.chatingLayout.switchCameraBtn.visibility = View.VISIBLE
            binding.chatingLayout.cameraPlaceholder.visibility = View.GONE
        }
    }

    private fun alertPermission() {
        val toast = Toast.makeText(this, "您拒绝了权限，无法发起视频", Toast.LENGTH_SHORT)

        //显示位置
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        HHAvChatDataController.getInstance(this).sendCommonLog(model?.orderid ?: "", "获取音视频权限失败")
        finish()
    }

    /**
     * 刷新麦位，界面显示麦上视频画面/音频画面
     *
     * @param index 发声位置
     * @param all   是否都语音通话
     */
    override fun memberToAudio(index: Int, all: Boolean) {
        // When everyone is in audio, slot 0 (the local preview) is switched as well. If index is
        // also 0, that slot is switched twice.
        if (all) {//全部切换语音状态
            showChangeVideoHint()// 显示切换为视频的提示
            switchAudioMember(0)// 切换 index=0 的音频
        }
        switchAudioMember(index)// 切换 index 的音频
    }

    /**
     * 刷新麦位，界面显示麦上视频画面/音频画面
     *
     * @param index 发声位置
     */
    override fun memberToVideo(index: Int) {
        // The given slot is switched first, then slot 0 is always switched to video as well.
        showChangeVoiceHint()// 显示切换为语音的提示
        switchVideoMember(index)// 切换 index 的视频
        switchVideoMember(0)// 切换 index=0的视频
    }

    /**
     * 切换指定位置的音频信息
     *
     * @param index
     */
    private fun switchAudioMember(index: Int) {
        // Slot 0 is smallSizePreviewLayout, 1 is the full-screen remote area, and 2 and 3 are the
        // other two small previews. Any other index does nothing.
        when (index) {
            0 -> {
                binding.smallSizePreviewLayout.onAudio(null, "")
            }
            1 -> {// 切换全屏位置的数据
                binding.chatingLayout.audioLayout.visibility = View.VISIBLE // 语音窗口
                findViewById<View>(R.id.large_size_preview_container)?.visibility = View.GONE // 远端视频窗口
                // A caller shows the doctor taken from the order model; a callee shows the expert
                // info loaded by the view model.
                if (this.isCaller) {
                    showDoctorAvatar(doctor)
                } else {
                    showDoctorAvatar(viewModel?.mExpertInfo)
                }
            }
            2 -> {
                binding.smallSizePreviewLayout1.onAudio(null, "")
            }
            3 -> {
                binding.smallSizePreviewLayout2.onAudio(null, "")
            }
        }
    }

    /**
     * 显示Doctor头像
     */
    private fun showDoctorAvatar(doctor: HHDoctorInfo?) {
        doctor?.let {
            binding.chatingLayout.doctorName.text = doctor.name
            Glide.with(this)
                .load(it.photourl)
                .apply(RequestOptions().centerCrop())
                .into(binding.chatingLayout.doctorAvatar)
        }
    }

    /**
     * 切换指定位置的视频
     *
     * @param index
     */
    private fun switchVideoMember(index: Int) {
        when (index) {
            0 -> {
                binding.smallSizePreviewLayout.onVideo()
            }
            1 -> {// 切换全屏位置的视频
                binding.chatingLayout.audioLayout.visibility = View.GONE  // 语音窗口
                findViewById<View>(R.id.large_size_preview_container)?.visibility = View.VISIBLE // 视频窗口
            }
            2 -> {
                binding.smallSizePreviewLayout1.onVideo()
            }
            3 -> {
                binding.smallSizePreviewLayout2.onVideo()
            }
        }
    }

    private fun bringViewsToFront(vararg views: View) {
        views.forEach { it.bringToFront() }
    }

    /**
     * 显示切换为语音的提示
     */
    private fun showChangeVoiceHint() {
        binding.chatingLayout.switchAudioBtn.visibility = View.VISIBLE
        // Restores the camera-switch visibility for this side's role, which showChangeVideoHint
        // hides.
        updateCallButtons()
        binding.chatingLayout.switchAudioBtn.setText(R.string.hh_av_change_voice)
    }

    /**
     * 显示切换为视频的提示
     */
    private fun showChangeVideoHint() {
        binding.chatingLayout.switchAudioBtn.setText(R.string.hh_av_change_video)
        binding.chatingLayout.switchCameraBtn.visibility = View.GONE
    }

    private fun resetControlsTimer() {
        binding.chatingLayout.controlLayout.removeCallbacks(hideControlsRunnable)
        binding.chatingLayout.controlLayout.postDelayed(hideControlsRunnable, 15000)
    }

    private val hideControlsRunnable = Runnable {
        // 关闭功能区域
        binding.chatingLayout.controlLayout.visibility = View.GONE
    }

    private fun onSwitchCamera() {
        // 切换是前置的还是后置摄像头
        viewModel?.switchCamera()
    }

    private fun onSwitchAudio() {
        // When localInAudio is true, the local side goes to video; otherwise, including null, it
        // goes to audio.
        if (viewModel?.localInAudio == true) {
            // 语音状态切视频
            viewModel?.local2Video(true)
            switchToVideoLayout()
        } else {
            // 视频状态切换到语音
            viewModel?.local2Audio(true)
            switchToAudioLayout()
        }
    }

    private fun onInfoClick() {
        openInfoDrawer()
    }

    private fun onUpdateTipClick() {
        PointManager.addCommonAction(this@TrtcChatAct, "click_toast_tips",
            ImmutableMap.of("orderId", model?.orderid ?: ""))
        openInfoDrawer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 1007 must match the one used in requestCallPermission. A single denial
            // closes the page, while an empty grantResults passes the loop and continues to
            // setupCallUi.
            1007 -> {//动态申请权限的回调,音视频通话需要，判断是否获得权限
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        alertPermission()
                        return
                    }
                }
                setupCallUi()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: HHConsulationEvent) {
        if (event.type == HHCEventType.REJECT_wmp) {
            // A REJECT_wmp event from EventBus is handled on the main thread and treated as a
            // plain REJECT with an empty user id.
            onCmd(TCommand.REJECT.command, "")
        }
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {
    }

    /**
     * 处理收到的通话指令
     */
    override fun onCmd(cmd: String, userId: String?) {
        Logger.e("onCmd ===========--------------> $cmd ====================$userId")
        if (cmd == TCommand.ACCEPT.command) {// 对方接听
            onUserAcceptCall()
        } else if (cmd == TCommand.REJECT.command || cmd == TCommand.REJECT_wmp.command) { // 对方拒绝
            viewModel?.doHangup(HangupType.OnRefuse)
        } else if (cmd == TCommand.SWITCH_TO_AUDIO.command) {// 切换为语音
            viewModel?.switchToAudio(userId, false)
        } else if (cmd == TCommand.SWITCH_TO_VIDEO.command) {// 切换为视频
            // A plain video request is only followed while the local side is known to be in video;
            // a null view model or a null localInAudio skips it. The WMP and AGORA variants below
            // switch without this check.
            if (viewModel?.localInAudio == false) {
                viewModel?.switchToVideo(userId)
            }
        } else if (cmd == TCommand.CANCEL.command) { // 取消呼叫
            viewModel?.onOtherCancel()
        } else if (cmd == TCommand.SWITCH_TO_AUDIO_WMP.command
            || cmd == TCommand.SWITCH_TO_AUDIO_AGORA.command) { // 切换为音频
            viewModel?.switchToAudio(userId, true)
        } else if (cmd == TCommand.SWITCH_TO_VIDEO_WMP.command
            || cmd == TCommand.SWITCH_TO_VIDEO_AGORA.command) {// 切换为视频
            viewModel?.switchToVideo(userId)
        } else if (cmd == TCommand.USER_NEW_UPLOAD.command) {//新上传了相关的文件
            PointManager
                .addCommonAction(this, "get_upload_pic_message", ImmutableMap.of("orderId", model?.orderid ?: ""))
            showUploadRequest()
        }
    }

    /**
     * 音视频通话结束的回调
     */
    override fun onFinishVideo(type: HangupType?, userId: String?) {
        Logger.e("onFinishVideo ----->$type and userId--->$userId")
        // A null hangup type is handled as a plain hang-up. Only the ToCalling branch keeps the
        // page open; every other branch ends in finish.
        when (type ?: HangupType.HangUp) {
            HangupType.HangUp -> {
                viewModel?.sendEndTime()
                showToast("通话已挂断")
                finish()
            }
            HangupType.Cancel -> { //取消呼叫
                showToast("通话已取消")//显示提示
                viewModel?.sendCancel()// 向后台上传信息
                HHAvChatDataController.getInstance(this).sendCommonLog(
                    model?.orderid ?: "",
                    (HHAccount.getInstance(this)?.getmDoctorInfo()?.name ?: "") + "取消呼叫"
                )
                finish()
            }
            HangupType.OTHER_HANGUP -> {
                viewModel?.sendEndTime()
                showToast("对方已挂断")
                finish()
            }
            HangupType.OnRefuse -> { // 拒绝
                showToast("对方已拒绝")
                HHAvChatDataController.getInstance(this)
                    .sendCommonLog(model?.orderid ?: "", "对方拒绝接听视频！")
                finish()
            }
            HangupType.OnBusy -> { // 忙碌
                showToast("对方在通话中")
                finish()
            }
            HangupType.OnOtherCancel -> {// 对方取消
                showToast("对方已取消呼叫")
                finish()
            }
            HangupType.ToCalling -> {
                // 恢复呼叫的界面状态
                resetToCallingUi()
            }
        }
    }

    /**
     * 出错时提示并关闭页面
     *
     * @param tips
     */
    override fun onError(tips: String?) {
        if (tips != null) {
            showToast(tips)
        }
        finish()
    }

    override fun toast(string: String) {
        showToast(string)
    }

    companion object {
        // 页面参数的键
        private const val CMODEL = "CMODEL"
        private const val HH_IS_CALL = "HH_IS_CALL"
        private const val HH_IS_WAIT = "HH_IS_WAIT"
        private const val ROOM_ID = "ROOM_ID"

        @JvmStatic
        fun call(activity: Activity, model: HHConsulationModel, isCaller: Boolean, roomId: String) {
            val intent = Intent(activity, TrtcChatAct::class.java)
            // NEW_TASK allows starting from a non-activity Context, as wait accepts. SINGLE_TOP
            // reuses an instance already at the top instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(CMODEL, model)
            intent.putExtra(HH_IS_CALL, isCaller)
            intent.putExtra(ROOM_ID, roomId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun wait(activity: Context, model: HHConsulationModel, roomId: String) {
            val intent = Intent(activity, TrtcChatAct::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(CMODEL, model)
            // HH_IS_CALL is left unset here; initCallerData forces callee mode whenever HH_IS_WAIT
            // is true.
            intent.putExtra(HH_IS_WAIT, true)
            intent.putExtra(ROOM_ID, roomId)
            activity.startActivity(intent)
        }
    }
}
