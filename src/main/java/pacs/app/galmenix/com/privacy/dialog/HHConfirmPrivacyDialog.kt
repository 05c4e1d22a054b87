/*
 * Shows the consent dialog with clickable user-agreement and privacy-policy links and handles its
 * two buttons. showDialog skips the dialog and reports agreement at once when the
 * "hh_agree_protocol" flag is already stored. Otherwise setupUI starts fetching both protocol
 * models, fills the title and linked text, and wires the buttons. Agree records acceptance for
 * both models, stores the flag and calls back true, while not agree hands the same listener to
 * RejectDialog.
 */
package pacs.app.galmenix.com.privacy.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import pacs.app.galmenix.com.R
import pacs.app.galmenix.com.privacy.HHPrivacySDK
import pacs.app.galmenix.com.privacy.config.HHPrivacySharedPreferences
import pacs.app.galmenix.com.privacy.config.HHProtocolRef
import pacs.app.galmenix.com.utils.HHCommonUtils as HHCommonUI
import pacs.app.galmenix.com.protocol_confirm.AgreeProtocolDC
import pacs.app.galmenix.com.protocol_confirm.ProtocolContentModel

internal class HHConfirmPrivacyDialog(
    context: Context,
    private val title: String?,
    val pid: String,
    private var content: String
) : HHBaseDialog(context, false) {

    private var privacyModel: ProtocolContentModel? = null
    private var userModel: ProtocolContentModel? = null

    override fun setupUI(root: View?) {
        // Starts both fetches before the view is filled; their callbacks set privacyModel and
        // userModel whenever they run.
        loadConfirmContent()
        super.setupUI(root)
        
        // 设置标题
        if (!TextUtils.isEmpty(title) && root != null) {
            val titleView = root.findViewById<TextView>(R.id.title)
            titleView?.text = title
        }
        
        // 设置内容
        try {
            // setupLinks throws when a marker is missing from the text; the catch leaves the
            // content view with the layout's own text.
            val contentView = root?.findViewById<TextView>(R.id.content)
            setupLinks(contentView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        // 设置按钮
        root?.findViewById<Button>(R.id.not_agree)?.setOnClickListener { onNotAgreeClick(it) }
        root?.findViewById<Button>(R.id.agree)?.setOnClickListener { onAgreeClick(it) }
    }

    /** 加载隐私政策内容 */
    private fun loadConfirmContent() {
        val dc = AgreeProtocolDC(context)
        dc.getConfirmContent("1004") { privacyModel = it }
        dc.getConfirmContent("10397") { userModel = it }
    }

    /** 设置协议链接 */
    private fun setupLinks(contentView: TextView?) {
        val spannable = SpannableStringBuilder()
        spannable.append(content)

        // 用户协议、隐私政策链接位置
        val userProtocolStrStart = content.indexOf("《用户协议》")
        // Spans cover the first occurrence of each bracketed marker. For "请阅读《用户协议》和《隐私政策》" the
        // user span covers 3..9 and the privacy span 10..16. A missing marker yields -1, which
        // makes setSpan throw.
        val userProtocolStrEnd = userProtocolStrStart + "《用户协议》".length
        val privacyPolicyStart = content.indexOf("《隐私政策》")
        val privacyPolicyEnd = privacyPolicyStart + "《隐私政策》".length

        // 文本颜色
        val textColor = ContextCompat.getColor(context, R.color.hh_privacy_blue)

        // 为用户协议创建 ClickableSpan
        val userProtocolClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openUserAgreement()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The span paints its own color and drops the default link underline.
                ds.color = textColor
                ds.isUnderlineText = false
            }
        }

        // 为隐私政策创建 ClickableSpan
        val privacyClickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openPrivacyPolicy()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = textColor
                ds.isUnderlineText = false
            }
        }

        // 应用样式和点击事件
        spannable.setSpan(ForegroundColorSpan(textColor), userProtocolStrStart, userProtocolStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(textColor), privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(userProtocolClickable, userProtocolStrStart, userProtocolStrEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyClickable, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置到 TextView
        contentView?.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set just before is what lets taps on the ClickableSpans reach
        // onClick.
        contentView?.text = spannable
    }

    /** 处理同意按钮点击 */
    private fun onAgreeClick(v: View) {
        val dc = AgreeProtocolDC(context)
        agree(dc, privacyModel, "1004")
        agree(dc, userModel, "10397")
        // The stored flag makes later showDialog calls skip the dialog and answer agree(true)
        // straight away.
        HHPrivacySharedPreferences.setValue(context, "hh_agree_protocol", "true")
        dismiss()
        callback(true)
    }

    /** A model that has not loaded yet is fetched first, so that its own id and version are agreed to. */
    private fun agree(dc: AgreeProtocolDC, model: ProtocolContentModel?, pid: String) {
        // A missing id or version is sent as 0 or an empty string.
        if (model != null) dc.agreeProtocol(model.id ?: 0, model.version ?: "")
        else dc.getConfirmContent(pid) { it?.let { loaded -> dc.agreeProtocol(loaded.id ?: 0, loaded.version ?: "") } }
    }

    /** 处理不同意按钮点击 */
    private fun onNotAgreeClick(v: View) {
        showRejectDialog()
    }

    /** 打开隐私政策 */
    private fun openPrivacyPolicy() {
        if (HHCommonUI.isFastClick()) return
        HHPrivacySDK.privacyProtocol(context, "隐私政策")
    }

    /** 打开用户协议 */
    private fun openUserAgreement() {
        if (HHCommonUI.isFastClick()) return
        // A null title makes the browser show the page's own title; pid is the one this dialog was
        // created with.
        HHPrivacySDK.userProtocol(context, null, pid, HHProtocolRef.D2D)
    }

    /** 显示拒绝对话框 */
    private fun showRejectDialog() {
        dismiss()
        // Passes this dialog's listener on so the reject dialog's outcome reaches the original
        // caller.
        RejectDialog.showDialog(context, listener)
    }

    companion object {
        /** 显示隐私政策提示对话框 */
        fun showDialog(context: Context, title: String?, pid: String, content: String, listener: HHBaseDialog.HHConfirmListener?) {
            if (!isAgreeProtocol(context)) {
                // The flag is already stored, so the caller hears agree(true) without any dialog.
                listener?.agree(true)
                return
            }

            val dialog = HHConfirmPrivacyDialog(context, title, pid, content)
            dialog.setContentView(R.layout.dialog_confirm_protocol)
            dialog.setListener(listener)
            dialog.show()
        }

        /** 检查是否需要显示隐私政策 */
        private fun isAgreeProtocol(context: Context): Boolean {
            val agree = HHPrivacySharedPreferences.getValue(context, "hh_agree_protocol")
            // True when no flag is stored, which means the dialog still has to be shown; any
            // stored non-empty value counts as agreed.
            return TextUtils.isEmpty(agree)
        }
    }
}
