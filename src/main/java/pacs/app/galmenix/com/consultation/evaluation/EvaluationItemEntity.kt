/*
 * Item-type evaluation entry that wraps one HHEvaTagModel as its data.
 */
package pacs.app.galmenix.com.consultation.evaluation

class EvaluationItemEntity(val data: HHEvaTagModel) : EvaluationEntity(EvaluationEntity.TYPE_ITEM) {
}
