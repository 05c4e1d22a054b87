/*
 * Fetches the discovery home data for one module type, keeps it in homeData and builds list
 * adapters from it, so loadData must succeed before createAdapter has anything to show.
 */
package pacs.app.galmenix.com.find.vm

import android.content.Context

import app.galmenix.com.hhsdk.net.HHNetErrorHelper
import app.galmenix.com.hhsdk.net.HHNetFetch

import pacs.app.galmenix.com.find.adapter.FindHomeAdapter
import pacs.app.galmenix.com.find.data.FindHomeConfig
import pacs.app.galmenix.com.find.data.FindHomeData
import pacs.app.galmenix.com.find.data.ModuleType
import pacs.app.galmenix.com.find.entity.EntityCreate
import pacs.app.galmenix.com.find.entity.FindItemEntity
import pacs.app.galmenix.com.uikit.HHUIViewModel

class FindHomeVM(context: Context) : HHUIViewModel(context) {
    var homeData: FindHomeData? = null

    /**
     * Keeps only entries whose moduleType equals type.value and drops any that EntityCreate.create
     * turns into null; with no homeData the adapter gets an empty list.
     */
    fun createAdapter(type: ModuleType): FindHomeAdapter {
        return FindHomeAdapter(arrayListOf<FindItemEntity>().apply {
            homeData?.list
                ?.filter { it.moduleType == type.value }
                ?.mapNotNull { info -> EntityCreate.create(info) }
                ?.forEach { add(it) }
        })
    }

    fun loadData(moduleType: ModuleType, callback: ((Boolean, String?) -> Unit)?) {
        HHNetFetch.request<FindHomeData>(context, FindHomeConfig(moduleType.value), {
            // Stored before the callback runs, so a caller can build adapters inside it; a failed
            // request leaves the earlier homeData in place.
            this.homeData = it
            callback?.invoke(true, null)
        }, {
            callback?.invoke(false, HHNetErrorHelper.getMessage(it))
        })
    }
}
