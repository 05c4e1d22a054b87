/*
 * Holds the record id, the stage id and the fetched rows behind EvaluateAct, and decides what a
 * row tap does. load() picks StageListConfig or PaperListConfig by isPaperList. Each request
 * appends the response list to data and calls back true, or on error calls back false and shows
 * the error text. With no record id nothing is requested and the callback never fires.
 */
package pacs.app.galmenix.com.patient

import android.content.Context
import android.text.TextUtils

import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import pacs.app.galmenix.com.browser.HHBrowser
import pacs.app.galmenix.com.patient.data.PaperListConfig
import pacs.app.galmenix.com.patient.data.StageListConfig
import pacs.app.galmenix.com.patient.data.model.StageItemData
import pacs.app.galmenix.com.uikit.HHUIViewModel

class EvaluateVM(context: Context) : HHUIViewModel(context) {
    private var medicId: String? = null
    val data = mutableListOf<StageItemData>()
    var isPaperList = false
    private var stageId = -1

    fun bindMedicId(id: String?) {
        medicId = id
    }

    fun bindStageId(stageId: Int) {
        this.stageId = stageId
    }

    private fun loadData(callback: ((Boolean) -> Unit)?) {
        medicId?.let {
            HHNetFetch.request<pacs.app.galmenix.com.patient.data.model.StageListData?>(context, StageListConfig(it), {
                // Rows are appended to data rather than replacing it, so each successful load adds
                // to what is already there.
                it?.list?.let { data.addAll(it) }
                callback?.invoke(true)
            }, {
                callback?.invoke(false)
                errorTips(HHNetErrorHelper.getMessage(it))
            })
        }
    }

    fun load(callback: (Boolean) -> Unit) {
        if (isPaperList) loadPapers(callback) else loadData(callback)
    }

    private fun loadPapers(callback: ((Boolean) -> Unit)?) {
        medicId?.let {
            HHNetFetch.request<pacs.app.galmenix.com.patient.data.model.StageListData?>(context, PaperListConfig(it, stageId), {
                it?.list?.let { data.addAll(it) }
                callback?.invoke(true)
            }, {
                callback?.invoke(false)
                errorTips(HHNetErrorHelper.getMessage(it))
            })
        }
    }

    fun getItem(index: Int): StageItemData? {
        // index + 1 > size rejects positions at or past the end; for example, index 3 with 3 rows
        // gives 4 > 3, so null.
        return if (index + 1 > data.size) {
            null
        } else data[index]
    }

    fun onItemClick(position: Int) {
        getItem(position)?.let {
            if (isPaperList) HHBrowser.web(context, it.jumpUrl, it.name) else {
                // A stage with a non-empty notice shows that notice instead of opening its papers.
                if (TextUtils.isEmpty(it.notice)) EvaluateAct.stage(context!!, medicId, it.id, it.name) else errorTips(it.notice)
            }
        }
    }
}
