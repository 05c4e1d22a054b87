/*
 * Serializable value pairing a support item type with a drawable resource icon, an optional title
 * and description.
 */
package pacs.app.galmenix.com.find

import androidx.annotation.DrawableRes
import java.io.Serializable

class SupportItem internal constructor(
    val type: SupportItemType,
    @field:DrawableRes @param:DrawableRes val icon: Int,
    val title: String?,
    val des: String?
) : Serializable
