package pacs.app.galmenix.com.item.data

import java.io.Serializable

/**
 * The reply of ItemDetailConfig.
 */
class ItemInfoData : Serializable {
    var info: ItemDetailData? = null
}
