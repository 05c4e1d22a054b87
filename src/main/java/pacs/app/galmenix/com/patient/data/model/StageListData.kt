/*
 * The stages of one medical record, used by both the stage-list and paper-list replies.
 */
package pacs.app.galmenix.com.patient.data.model

import java.io.Serializable

class StageListData : Serializable {
    var medicRecordId: String? = null

    var list: List<StageItemData>? = null
}
