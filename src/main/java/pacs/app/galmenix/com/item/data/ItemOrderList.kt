package pacs.app.galmenix.com.item.data

import java.io.Serializable

/**
 * The reply of MyItemConfig: the doctor's project orders.
 */
class ItemOrderList : Serializable {
    var list: List<ItemOrderData>? = null
}
