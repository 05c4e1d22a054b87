/*
 * Lists item orders: MyItemDC loads them, a success shows them through MyItemAdapter or an empty
 * notice, a failure shows the error message, and tapping a row opens that order's detail.
 */
package pacs.app.galmenix.com.item

import android.content.Context
import android.content.Intent

import pacs.app.galmenix.com.consultation.HHConsultationRoute
import pacs.app.galmenix.com.item.adapter.MyItemAdapter
import pacs.app.galmenix.com.item.adapter.MyItemInfo
import pacs.app.galmenix.com.uikit.HHRecyclerAct

class MyItemAct : HHRecyclerAct<MyItemAdapter, MyItemDC>() {
    override fun onItemClick2(position: Int) {
        // getOrNull and the null-safe orderId make an out-of-range position or a missing order id
        // do nothing.
        dataController.mData.list?.getOrNull(position)?.orderId?.let {
            openOrderDetail(it)
        }
    }

    override fun onRefresh() {
        dataController.loadData { success, message ->
            if (success) {
                showOrders()
            } else {
                showEmpty(message)
            }
        }
    }

    private fun showOrders() {
        stopRefresh()
        val info = dataController.mData?.list
        // A null or empty list shows the empty notice instead of setting an adapter.
        if (info == null || info.isEmpty()) {
            showEmpty("暂无数据")
        } else {
            setRecyclerAdapter(MyItemAdapter(info.map { MyItemInfo.create(it) }.toMutableList()))
            return
        }
    }

    override fun createDataController(): MyItemDC {
        return MyItemDC(this)
    }

    override fun initData2() {
        super.initData2()
        reload()
    }

    private fun openOrderDetail(id: String) {
        // The detail screen gets the order id together with the fixed "normal" argument.
        HHConsultationRoute.forward2ItemDataDetail(this, id, "normal")
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyItemAct::class.java))
        }
    }
}
