/*
 * Share payload: tips becomes the title, des the description, icon the thumbnail.
 */
package pacs.app.galmenix.com.wxapi

import android.graphics.Bitmap

import java.io.Serializable

class ShareModel(val tips:String?,val url:String?,val des:String?,val icon:Bitmap? = null):Serializable {
}
