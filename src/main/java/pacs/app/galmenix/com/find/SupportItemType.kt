package pacs.app.galmenix.com.find

import java.io.Serializable

/**
 * The kinds of cooperation a doctor can ask for on the create screen.
 */
enum class SupportItemType : Serializable {
    RECRUIT,
    LIVE,
    DATA
}
