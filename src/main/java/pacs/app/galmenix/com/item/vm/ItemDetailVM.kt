/*
 * Backs an item detail screen: it loads the item over the network into observable fields for
 * binding and drives the join and submit flow. A submit click goes straight to autoLogin if the
 * item was joined before. Otherwise it fetches a protocol and shows it in a dialog; accepting
 * records the agreement and the local joined flag, then logs in. After login, whether it succeeds
 * or fails, checkDoctorAuth either shows a certification alert or runs an expert check, and that
 * check's result opens the submission route. itemDetail, protocolId and protocolVersion are set by
 * network callbacks and read by later steps.
 */
package pacs.app.galmenix.com.item.vm

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import app.galmenix.com.hhsdk.account.HHAccount
import app.galmenix.com.hhsdk.account.HHLoginListener
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import com.android.volley.VolleyError
import com.google.common.collect.ImmutableMap
import com.qmuiteam.qmui.span.QMUIMarginImageSpan
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.expert.HHExpertRoute
import pacs.app.galmenix.com.expert.list.model.HHCheckExpertModel
import pacs.app.galmenix.com.expert.list.request.HHCheckExpertConfig
import pacs.app.galmenix.com.item.adapter.ItemAdapter
import pacs.app.galmenix.com.item.data.DoctorType
import pacs.app.galmenix.com.item.data.ItemDetailConfig
import pacs.app.galmenix.com.item.data.ItemDetailData
import pacs.app.galmenix.com.item.data.ItemInfoData
import pacs.app.galmenix.com.item.widget.AuthDialogBuilder
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC
import pacs.app.galmenix.com.uikit.HHUIViewModel
import pacs.app.galmenix.com.user.DoctorAuthAct
import pacs.app.galmenix.com.user.data.HHProtocolDataController

class ItemDetailVM(context: Context, private val itemId: Long) : HHUIViewModel(context) {

    /**
     * Null until loadData succeeds; every reader falls back to defaults while it is null.
     */
    var itemDetail: ItemDetailData? = null
        private set

    /**
     * Set by fetchProtocol; the dialog's apply click sends "1.0" if this is still null.
     */
    var protocolVersion: String? = null

    var protocolId: Int? = null

    var mItemName = ObservableField<SpannableString>()

    var mItemGroup = ObservableField<String>()

    var mItemDes = ObservableField<String>()

    var mBrief = ObservableField<String>()

    /// 底部的按钮文案
    var mBottomText = ObservableField<String>()

    fun loadData(callback: ((success: Boolean) -> Unit)?) {
        HHNetFetch.request(
            context,
            ItemDetailConfig(itemId),
            { data: ItemInfoData ->
                itemDetail = data.info
                refreshFields()
                callback?.invoke(true)
            },
            { _ ->
                callback?.invoke(false)
            })

        // Set synchronously from the local flag, before the request returns: "病例提交" (submit case)
        // once joined, otherwise "加入项目" (join project).
        val bottomTextStr = if (AuthData.isAuth(context, itemId)) {
            "病例提交"
        } else {
            "加入项目"
        }
        mBottomText.set(bottomTextStr)

    }

    private fun refreshFields() {
        mItemName.set(buildNameSpan(context))
        // A missing remark or brief sets the field to null.
        mItemDes.set(itemDetail?.remark)
        mBrief.set(itemDetail?.brief)
        // A missing factory name leaves just the "发起单位:" prefix.
        mItemGroup.set("发起单位:${itemDetail?.factoryName ?: ""}")
    }

    fun buildNameSpan(context: Context): SpannableString {
        val nameStr = itemDetail?.name ?: ""
        // The six-character "[icon]" placeholder is exactly the range 0 to 6 that the image span
        // covers below, so changing its length means changing that 6 too. For example, "Study"
        // becomes "[icon]Study" and the icon replaces indices 0 to 5.
        val spanStr = "[icon]$nameStr"
        val span = SpannableString(spanStr)
        val image =
            if (itemDetail?.public == 1) R.drawable.hh_find_icon_public else R.drawable.hh_find_icon_invite
        val drawable = ContextCompat.getDrawable(context, image)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // 6dp is converted to pixels for the screen density and passed to the span as spacing.
        val paddingText = QMUIDisplayHelper.dp2px(context, 6)
        val imageSpan = QMUIMarginImageSpan(drawable, -100, 0, paddingText);
        span.setSpan(imageSpan, 0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    private fun fetchProtocol() {
        // Dismissed in the callback on both the success and the error path.
        showProgress()
        val dc = HHProtocolDataController(context, HHProtocolDataController.ProtocolType.onlyCollectData.typeValue)
        dc.getProtocol { success, msg ->
            dismissProgress()
            if (success) {
                val protocol = dc.mData
                // The dialog is shown before the protocol fields are assigned, but they are set in
                // the same callback, before the user can tap apply.
                showProtocolDialog(protocol?.content)
                protocolVersion = protocol?.version
                // A missing id becomes 999, so after any success protocolId is non-null.
                protocolId = protocol?.id ?: 999
            } else {
                errorTips(msg)
            }
        }
    }

    fun showProtocolDialog(content: String?) {
        // Throws if the view model holds no context.
        val authDialog = AuthDialogBuilder(context!!)
            .loadContent(content)
            .addApplyClick {
                // 记录协议
                val dc = AgreeProtocolDC(context!!)
                dc.agreeProtocol(protocolId ?: 999, protocolVersion ?: "1.0")
                // 记录授权
                AuthData.setAuth(context, itemId)
                // 重新设置底部的文案
                mBottomText.set("病例提交")
                // 登录
                autoLogin()
            }
            .addRefuseClick { }
            .create()
        authDialog.show()
    }

    fun autoLogin() {
        showProgress()
        HHAccount.getInstance(context)
            .autoLoginWithCallback(object : HHLoginListener{
                override fun onFail(error: String?) {
                    dismissProgress()
                    // 直接校验专家团队
                    checkDoctorAuth()
                }

                override fun onSuccess() {
                    dismissProgress()
                    checkDoctorAuth()
                }
            })
    }

    /**
     * 校验专家团队和医生
     */
    fun checkDoctorAuth() {
        val viewModel = this
        // 加载当前登录的用户信息
        val doctor = HHAccount.getInstance(viewModel.context).getmDoctorInfo() ?: return
        val item = viewModel.itemDetail
        // 如果不需要执业证, 继续请求专家团队的信息
        if (item == null || !item.needAuth()) {
            requestExpertCheck()
            return
        }
        // 需要执业证, 判断是否认证成功
        if (doctor.isAuthFailed()) {
            // 提示认证失败
            showDoctorAuthFailedAlert()
            return
        }
        // 正在认证中
        if (doctor.inAuth()) {
           // 是否添加了执业证
            if (doctor.haveLicense()) {
               // 提示正在审核中
                showAuthInCheckAlert()
            } else {
               // 提示去添加执业证
                showNotDoctorAuthAlert()
            }
            return
        }
        // 没有执业证
        if (!doctor.haveLicense()) {
            // 提示去认证执业证
            showNotDoctorAuthAlert()
        } else {
            // 请求专家团队
            requestExpertCheck()
        }
    }

    fun beginAuth() {
        fetchProtocol()
    }

    fun requestExpertCheck() {
        // The first doctor with the VIRTUAL role is the expert who receives submissions.
        val expertId = itemDetail?.doctorList?.firstOrNull {
            it.role == DoctorType.VIRTUAL.value
        }?.doctorId
        // isEmpty covers both null and "", so the empty fallback below is never sent.
        if (TextUtils.isEmpty(expertId)) {
            errorTips("没有配置提交的专家")
            return
        }
        showProgress()
        HHNetFetch.request(
            context,
            HHCheckExpertConfig(
                ImmutableMap.of(
                    "expertId", expertId ?: "",
                    "provideType", "normal"
                )
            ),
            { checkResult: HHCheckExpertModel ->
                dismissProgress()
                // When no detail is loaded, the defaults are no signing, project 0 and not many.
                val isNeedSign = itemDetail?.needSign() ?: false
                val projectId = itemDetail?.projectId ?: 0L
                val isMany = itemDetail?.isMany() ?: false
                HHExpertRoute.forSubmitItemData(
                    context, checkResult, expertId,
                    isNeedSign, projectId, isMany
                )
            },
            { error: VolleyError? ->
                dismissProgress()
                errorTips(HHNetErrorHelper.getMessage(error))
            })
    }

    /**
     * The positive button of every alert opens doctor certification; the negative button only
     * dismisses.
     */
    fun showAlert(content: Int, cancel: Int, ok: Int) {
        AlertDialog.Builder(context)
            .setTitle(R.string.hh_alert_tips)
            .setMessage(content)
            .setNegativeButton(cancel, null)
            .setPositiveButton(ok, { _, _ ->
                DoctorAuthAct.forAuth(context);
            })
            .show();
    }

    /**
     * 展示正在审核提交的文案
     */
    fun showAuthInCheckAlert() {
        showAlert(
            R.string.hh_tip_doctor_auth_in_check, R.string.hh_i_known,
            R.string.hh_button_view_auth_info
        )
    }

    /**
     * 认证失败
     */
    fun showDoctorAuthFailedAlert() {
        showAlert(
            R.string.hh_tip_doctor_auth_failed, R.string.hh_cancel,
            R.string.hh_button_auth_retry
        )
    }

    /**
     * 没有认证执业证
     */
    fun showNotDoctorAuthAlert() {
        showAlert(
            R.string.hh_tip_not_doctor_auth, R.string.hh_cancel,
            R.string.hh_button_doctor_auth_right_now
        )
    }

    fun getExpertAdapter(): ItemAdapter? {
        // Lists only EXPERT-role doctors; returns null when no detail is loaded.
        val list = itemDetail?.doctorList?.filter {
            it.role == DoctorType.EXPERT.value
        } ?: return null
        val adapter = ItemAdapter(list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val item = list.getOrNull(position)
            if (item?.doctorId != null) {
                // 展开专家的详情页面
                openExpertDetail(item?.doctorId!!)
            }

        }
        return adapter
    }

    /**
     * 打开专家详情页面
     */
    fun openExpertDetail(expertId: String) {
        HHExpertRoute.expertDetail(context, expertId)
    }

    /**
     * The local joined flag decides between logging in directly and starting the protocol flow.
     */
    val onSubmitClick = View.OnClickListener {
        if (AuthData.isAuth(context, itemId)) {
            autoLogin()
        } else {
            beginAuth()
        }
    }

}
