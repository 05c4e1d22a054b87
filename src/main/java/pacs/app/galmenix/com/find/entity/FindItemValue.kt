package pacs.app.galmenix.com.find.entity

/**
 * The find list's row types; value is the adapter's view type.
 */
enum class FindItemValue(val value: Int) {
    RECRUIT(0),
    LIVE(1),
    DATA(2),
    FOOTER(3)
}
