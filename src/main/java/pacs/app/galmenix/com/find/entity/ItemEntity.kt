/*
 * Create-list row carrying a SupportItem, typed as CreateEntity.item.
 */
package pacs.app.galmenix.com.find.entity

import pacs.app.galmenix.com.find.SupportItem

class ItemEntity(val data: SupportItem): CreateEntity(CreateEntity.item) {
}
