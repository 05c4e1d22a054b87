/*
 * Header row of the create list, typed as CreateEntity.header.
 */
package pacs.app.galmenix.com.find.entity

class HeaderEntity : CreateEntity(CreateEntity.header) {
}
