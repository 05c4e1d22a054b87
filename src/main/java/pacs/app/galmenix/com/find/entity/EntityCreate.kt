/*
 * Maps a FindItemInfo to its list entity by moduleType. The RECRUIT, LIVE and WLD values each go
 * to their own builder, and any other or null type yields null.
 */
package pacs.app.galmenix.com.find.entity

import pacs.app.galmenix.com.find.data.FindItemInfo
import pacs.app.galmenix.com.find.data.ModuleType

class EntityCreate {
    companion object {
        fun create(data: FindItemInfo): FindItemEntity? {
            return when(data.moduleType) {
                ModuleType.RECRUIT.value -> RecruitEntity.create(data)
                ModuleType.LIVE.value -> LiveEntity.create(data)
                ModuleType.WLD.value -> DataEntity.create(data)
                else -> null
            }
        }
    }
}
