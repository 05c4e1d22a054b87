/*
 * Collects a doctor's name, ID number, licence photos and a card photo, checks them and submits
 * them for verification. photoSheet checks the per-type limits through getTypeErrorTip, stores the
 * requested type in mSelectPicType and opens a two-row sheet that reports the choice through
 * mSelectPhoto. The host then passes the chosen image to updatePic, which compresses it and adds
 * it to pics under the stored type. save validates the fields, turns each picture into request
 * content, sends the map through authDataController and copies the returned URLs onto the cached
 * doctor account.
 */
package pacs.app.galmenix.com.user.viewModel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import app.galmenix.com.hhsdk.account.HHAccount
import com.google.common.collect.ImmutableMap
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ListHolder
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.item.vm.AuthData
import pacs.app.galmenix.com.media.image.HHImageCompress
import pacs.app.galmenix.com.uikit.HHUIViewModel
import pacs.app.galmenix.com.uikit.adapter.HHBottomSheetAdapter
import pacs.app.galmenix.com.user.authdemo.AuthLicenceDemo
import pacs.app.galmenix.com.user.data.HHDoctorAuthDC
import pacs.app.galmenix.com.user.wallet.data.HHWalletHomeDataController

class DoctorAuthVM(context: Context) : HHUIViewModel(context) {

    // 认证数据
    var name = ObservableField<String>()
    var idCard = ObservableField<String>()
    /**
     * Each entry pairs a path or URL with a type. photoSheet keeps at most two licence entries and
     * one card entry, but add itself accepts anything.
     */
    val pics: MutableList<HHDoctorAuthPicVM> = arrayListOf()

    // 数据请求控制器
    private val authDataController = HHDoctorAuthDC(context)
    private val walletDataController = HHWalletHomeDataController(context)

    // 状态记录
    var mSelectPicType: HHDoctorAuthPicType? = null

    // 事件回调
    var mSelectPhoto: ((Boolean) -> Unit)? = null

    // 添加
    fun add(vm: HHDoctorAuthPicVM) {
        pics.add(vm)
    }

    // 删除
    fun remove(vm: HHDoctorAuthPicVM): Boolean {
        // Matches by type and url rather than by identity, so every equal copy is removed. Returns
        // true if at least one entry was removed.
        return pics.removeAll { vm.type == it.type && vm.url == it.url }
    }

    // Click
    val onLicenseDemoClick = View.OnClickListener {
        licenseDemo()
    }

    val onCardDemoClick = View.OnClickListener {
        cardDemo()
    }

    // Business
    fun cardDemo(callback: (() -> Unit)? = null) {
        AuthData.setViewCardDemo(context)
        AuthLicenceDemo.showDemo(context, R.layout.hh_dialog_auth_card_demo, callback)
    }

    fun licenseDemo(callback: (() -> Unit)? = null) {
        AuthData.setViewLicenseDemo(context)
        AuthLicenceDemo.showDemo(context, R.layout.hh_dialog_auth_license_demo, callback)
    }

    fun photoSheet(type: HHDoctorAuthPicType) {
        // 校验失败
        getTypeErrorTip(type)?.let {
            if (it.isNotEmpty()) {
                errorTips(it)
                return
            }
        }
        mSelectPicType = type
        DialogPlus.newDialog(context)
                .setContentHolder(ListHolder())
                .setCancelable(true)
                .setExpanded(false)
                .setAdapter(HHBottomSheetAdapter(context, context.resources.getStringArray(R.array.hh_select_photo)))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnItemClickListener { dialog, _, _, position ->
                    dialog.dismiss()
                    // Any row past index 1 only dismisses the sheet.
                    if (position == 0) {
                        mSelectPhoto?.invoke(true)
                    } else if (position == 1) {
                        mSelectPhoto?.invoke(false)
                    }
                }.create().show()

    }

    fun initWalletInfo() {
        // The name is filled at once from the account, while the card number comes later from an
        // asynchronous request.
        val doctor = HHAccount.getInstance(context).getmDoctorInfo()
        name.set(doctor.name)
        // idCard is overwritten only on success, and a missing cardId becomes an empty string,
        // which replaces any number already typed.
        walletDataController.getCashBankInfo { success, _ ->
            if (success) {
                val cardId = walletDataController.mCashBankInfo?.bankinfo?.cardId ?: ""
                idCard.set(cardId)
            }
        }
    }

    // 提交
    fun save(complete: () -> Unit) {
        val inputName = name.get() ?: ""
        if (inputName.trim().isEmpty()) {
            errorTips(context.getString(R.string.hh_error_tip_doctor_auth_name))
            return
        }
        val inputCardId = idCard.get() ?: ""
        // Length is measured after trimming. For example, " 123456789012345 " counts as 15 and
        // passes, while 16 characters are rejected.
        if (inputCardId.trim().isEmpty() || (inputCardId.trim().length != 15 && inputCardId.trim().length != 18) ) {
            errorTips(context.getString(R.string.hh_error_tip_doctor_auth_cardId))
            return
        }
        var superLicenseContent: String? = null
        var superLicense1Content: String? = null
        var cardContent: String? = null
        // If several entries share a type, the last one in list order wins. A local file is read
        // and encoded once per entry here.
        pics.forEach { item ->
            when (item.type) {
                HHDoctorAuthPicType.SuperLicense -> superLicenseContent = item.content()
                HHDoctorAuthPicType.SuperLicense1 -> superLicense1Content = item.content()
                HHDoctorAuthPicType.CardUrl -> cardContent = item.content()
            }
        }
        // Either licence slot is enough, but the card photo is required.
        if (superLicenseContent.isNullOrEmpty() && superLicense1Content.isNullOrEmpty()) {
            errorTips(context.getString(R.string.hh_error_tip_doctor_auth_superLicense))
            return
        }

        if (cardContent.isNullOrEmpty()) {
            errorTips(context.getString(R.string.hh_error_tip_doctor_auth_cardUrl))
            return
        }

        val builder = ImmutableMap.builder<String, Any>()
                .put("authHh", 0)
                .put("name", inputName.trim())
                .put("cardId", inputCardId.trim())
        superLicenseContent?.let {
            // content() returns "finish" for a picture that is already a network URL, so its key
            // is left out. Only local files go into the request, as base64.
            if (!it.equals("finish", true)) {
                builder.put("superLicenseUrl", it)
            }
        }
        superLicense1Content?.let {
            if (!it.equals("finish", true)) {
                builder.put("superLicense1Url", it)
            }
        }
        cardContent?.let {
            if (!it.equals("finish", true)) {
                builder.put("cardurl2", it)
            }
        }

        showProgress()
        // Progress is dismissed on both outcomes before any other handling.
        authDataController.save(builder.build()) { isSuccess, error ->
            dismissProgress()
            if (isSuccess) {
                val data = authDataController.mData
                val doctor = HHAccount.getInstance(context).getmDoctorInfo()
                // Updates the cached doctor in place. The name and authhh are always set, while
                // each URL is replaced only when the response carries a non-empty value, so
                // existing ones are not cleared.
                doctor.name = name.get()
                doctor.authhh = 0
                data?.let {
                    if (!data.cardurl2.isNullOrEmpty()) {
                        doctor.cardurl2 = data.cardurl2
                    }
                    if (!data.superLicenseUrl.isNullOrEmpty()) {
                        doctor.superLicenseUrl = data.superLicenseUrl
                    }

                    if (!data.superLicense1Url.isNullOrEmpty()) {
                        doctor.superLicense1Url = data.superLicense1Url
                    }
                }

                complete.invoke()
            } else {
                errorTips(error)
            }
        }
    }

    fun updatePic(path: String?, callback: (() -> Unit)? = null) {
        // Both guards return before showProgress, so no spinner is left open.
        if (null == mSelectPicType) return
        if (path == null) return
        showProgress()
        val list = arrayListOf<String>()
        list.add(path)
        val compress = HHImageCompress(context)
        compress.setDelAfterCompress(false)
        compress.compress(list,object : HHImageCompress.HHImageCompressListener {
            override fun onSuccess(files: ArrayList<String>) {
                dismissProgress()
                // If compression yields no file, nothing is added and callback is not invoked.
                val pic = files.firstOrNull()
                pic?.let {
                    // The type is read when compression finishes, so a later photoSheet call
                    // changes which type the image gets.
                    add(HHDoctorAuthPicVM(it, mSelectPicType!!))
                    callback?.invoke()
                }
            }

            override fun onError(error: String) {
                dismissProgress()
                errorTips(error)
            }
        })
    }

    // 判断是否有超级医生执业证
    private fun hasSuperLicense(): Boolean {
        return pics.any { it.type == HHDoctorAuthPicType.SuperLicense || it.type == HHDoctorAuthPicType.SuperLicense1 }
    }

    // 判断是否有第二张超级医生执业证
    private fun hasSecondSuperLicense(): Boolean {
        return pics.any { it.type == HHDoctorAuthPicType.SuperLicense1 }
    }

    // 获取类型展示错误提示
    private fun getTypeErrorTip(type: HHDoctorAuthPicType): String? {
        when (type) {
            HHDoctorAuthPicType.SuperLicense, HHDoctorAuthPicType.SuperLicense1 -> {
                val superLicenseLst = pics.filter {
                    it.type == HHDoctorAuthPicType.SuperLicense ||
                            it.type == HHDoctorAuthPicType.SuperLicense1
                }
                // For example, [SuperLicense, SuperLicense1] gives size 2 and blocks the request,
                // while a single licence returns null.
                if (superLicenseLst.size == 2) return context.getString(R.string.hh_error_tip_doctor_license_need_delete)
            }
            HHDoctorAuthPicType.CardUrl -> {
                if (pics.any { it.type == HHDoctorAuthPicType.CardUrl }) {
                    return context.getString(R.string.hh_error_tip_doctor_card_url_need_delete)
                }
            }
        }
        return null
    }

    fun pickLicenseType(): HHDoctorAuthPicType {
        // [SuperLicense] gives SuperLicense1. An empty list, [SuperLicense1] or both types give
        // SuperLicense.
        return if (hasSuperLicense() && !hasSecondSuperLicense()) {
            HHDoctorAuthPicType.SuperLicense1
        } else {
            HHDoctorAuthPicType.SuperLicense
        }
    }
}
