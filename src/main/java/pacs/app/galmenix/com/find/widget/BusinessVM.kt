/*
 * Holds the request form fields bound to the dialog layout, plus the click listener the dialog
 * supplies.
 */
package pacs.app.galmenix.com.find.widget

import android.content.Context
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

import app.galmenix.com.hhsdk.account.HHAccount

import pacs.app.galmenix.com.uikit.HHUIViewModel

class BusinessVM(context: Context) : HHUIViewModel(context) {
    var onClick: View.OnClickListener? = null
    var name = ObservableField<String>()
    var phone = ObservableField<String>()
    var company = ObservableField<String>()
    var remark = ObservableField<String>()

    /**
     * Fails with an error tip when remark is null or empty; otherwise copies phone, name and
     * hospital from the logged-in doctor info if there is any, and returns true even without it.
     */
    fun check(): Boolean {
        if (TextUtils.isEmpty(remark.get())) {
            errorTips("请输入您的需求")
            return false
        }
        HHAccount.getInstance(context).getmDoctorInfo()?.let {
            phone.set(it.phoneno)
            name.set(it.name)
            company.set(it.hospital)
        }
        return true
    }
}
