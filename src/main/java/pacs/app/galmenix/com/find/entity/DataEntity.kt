/*
 * List entry for WLD-type module items. create copies the name, brief and ID, and puts a label in
 * front of the factory name. A click opens the item's detail screen.
 */
package pacs.app.galmenix.com.find.entity

import android.content.Context

import pacs.app.galmenix.com.find.data.FindItemInfo
import pacs.app.galmenix.com.item.ItemDetailAct

class DataEntity: FindItemEntity(FindItemValue.DATA.value)  {
    var mTitle: String?= null
    var mGroup: String?= null
    var mBrief: String?= null
    var id: Long?= null
    var isPublic: Boolean = true

    companion object {
        fun create(data: FindItemInfo): DataEntity {
            val dataEntity = DataEntity()
            dataEntity.mTitle = data.name
            dataEntity.mGroup = "发起单位："+data.factoryName
            dataEntity.id = data.ID
            dataEntity.mBrief = data.brief
            // Only public == 1 gives true. A null or any other value gives false, replacing the
            // default true.
            dataEntity.isPublic = (data.public == 1)
            return  dataEntity
        }
    }

    override fun doClick(context: Context?) {
        context?.let {
            // A missing id opens the detail screen with 0, and a null context does nothing.
            ItemDetailAct.forDetail(it, id?:0)
        }
    }
}
