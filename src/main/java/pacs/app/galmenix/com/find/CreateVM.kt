/*
 * Sends a business contact form to the server and reports the outcome to the screen and to the
 * caller.
 */
package pacs.app.galmenix.com.find

import android.content.Context
import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch
import com.google.common.collect.ImmutableMap
import pacs.app.galmenix.com.find.data.BusinessConfig
import pacs.app.galmenix.com.find.widget.BusinessInfo
import pacs.app.galmenix.com.uikit.HHUIViewModel

class CreateVM(context: Context) : HHUIViewModel(context) {
    /**
     * Shows progress while the request runs. On success it shows a toast and calls result(true);
     * on failure it shows the error and calls result(false). Progress is dismissed on both paths.
     * result may be null.
     */
    fun doSubmit(info: BusinessInfo?, title: String?, result:((Boolean)->Unit)?) {
        showProgress()
        // Each null field becomes "", because Guava's ImmutableMap.of throws on null values. title
        // becomes moduleName.
        val config = BusinessConfig(ImmutableMap.of(
            "name", info?.name ?: "",
            "phoneNum", info?.phone ?: "",
            "address", info?.company ?: "",
            "moduleName", title ?: "",
            "remark", info?.remark ?: ""
        ))
        HHNetFetch.request<HHEmptyModel>(context, config, { model ->
            dismissProgress()
            showToastMessage("信息提交成功，我们尽快联系您")
            result?.invoke(true)
        }, {e ->
            dismissProgress()
            errorTips(HHNetErrorHelper.getMessage(e))
            result?.invoke(false)
        })
    }
}
