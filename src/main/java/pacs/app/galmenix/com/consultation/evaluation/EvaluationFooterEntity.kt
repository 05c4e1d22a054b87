/*
 * Line-type evaluation entry that fixes itemType to TYPE_LINE and carries no data.
 */
package pacs.app.galmenix.com.consultation.evaluation

class EvaluationFooterEntity : EvaluationEntity(EvaluationEntity.TYPE_LINE) {
}
