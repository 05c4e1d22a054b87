package pacs.app.galmenix.com.privacy.config

/** Intent extras of the protocol browser. */
enum class HHRouteKeys(val key: String) {
    TITLE("hh_route_title"),
    PID("hh_route_pid"),
    REF("hh_route_ref")
}
