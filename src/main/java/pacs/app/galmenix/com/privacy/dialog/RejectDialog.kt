/*
 * Second-step dialog shown after the user declines the consent dialog; it reuses the consent
 * layout with its own tip text and button labels. Cancel closes it and calls back false. Confirm
 * closes it and reopens the consent dialog with the configured pid and default content, passing
 * the same listener along.
 */
package pacs.app.galmenix.com.privacy.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.galmenix.com.hhsdk.config.HHConfig
import pacs.app.galmenix.com.R

/** 拒绝隐私 */
internal class RejectDialog(context: Context) : HHBaseDialog(context, false) {

    override fun setupUI(root: View?) {
        super.setupUI(root)

        try {
            val content = root?.findViewById<TextView>(R.id.content)
            content?.setText(R.string.hh_not_agree_tip)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        val notAgree = root?.findViewById<Button>(R.id.not_agree)
        val agree = root?.findViewById<Button>(R.id.agree)
        
        // The layout's not_agree and agree buttons are relabelled; not_agree cancels, and agree
        // returns to the consent dialog.
        notAgree?.setText(R.string.hh_privacy_button_cancel)
        agree?.setText(R.string.hh_privacy_button_ok)

        notAgree?.setOnClickListener { onCancelClick(it) }
        agree?.setOnClickListener { onRejectConfirmClick(it) }
    }

    /** 处理取消按钮点击 */
    private fun onCancelClick(v: View) {
        dismiss()
        callback(false)
    }

    /** 处理确认拒绝按钮点击 */
    private fun onRejectConfirmClick(v: View) {
        // showDialog checks the stored flag again, so if the flag has been set in the meantime the
        // listener gets agree(true) instead of a dialog.
        dismiss()
        // 重新显示隐私政策对话框
        HHConfirmPrivacyDialog.showDialog(
            context,
            null,
            HHConfig.privacyPid,
            context.getString(R.string.hh_privacy_content),
            listener
        )
    }

    companion object {
        /** 显示拒绝对话框 */
        fun showDialog(context: Context, listener: HHBaseDialog.HHConfirmListener?) {
            val dialog = RejectDialog(context)
            dialog.setContentView(R.layout.dialog_confirm_protocol)
            dialog.setListener(listener)
            dialog.show()
        }
    }
}
