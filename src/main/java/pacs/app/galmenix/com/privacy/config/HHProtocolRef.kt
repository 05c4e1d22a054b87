package pacs.app.galmenix.com.privacy.config

/** Who asks for a protocol page: sent as the page's "ref" parameter. */
enum class HHProtocolRef(val value: String) {
    D2D("d2d")
}
