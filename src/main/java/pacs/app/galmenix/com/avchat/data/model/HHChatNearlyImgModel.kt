/*
 * Serializable record for one image or file entry: its name, suffix, type, title, URL and an
 * optional creation time that defaults to zero.
 */
package pacs.app.galmenix.com.avchat.data.model

import java.io.Serializable

class HHChatNearlyImgModel: Serializable {

    var suffix = ""

    var fileUrl = ""

    var fileName = ""

    var createTime: Long? = 0

    var fileType = ""

    var title = ""
}
