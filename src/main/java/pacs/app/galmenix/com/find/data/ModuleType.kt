package pacs.app.galmenix.com.find.data

/**
 * The module kinds of the find host's project list; value is the server's moduleType.
 */
enum class ModuleType(val value: String) {
    RECRUIT("recruit"),
    LIVE("live"),
    WLD("wld")
}
