/*
 * Sends the MyItemConfig request for an ItemOrderList and reports to the given listener; MyItemAct
 * reads mData after a successful call.
 */
package pacs.app.galmenix.com.item

import android.content.Context

import app.galmenix.com.hhsdk.datacontroller.HHDataController
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener

import pacs.app.galmenix.com.item.data.ItemOrderList
import pacs.app.galmenix.com.item.data.MyItemConfig

class MyItemDC(context: Context) : HHDataController<ItemOrderList>(context) {
    fun loadData(listener: HHDataControllerListener) {
        request(MyItemConfig(), listener)
    }
}
