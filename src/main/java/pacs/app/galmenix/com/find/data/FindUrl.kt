package pacs.app.galmenix.com.find.data

import app.galmenix.com.hhsdk.config.HHConfig

class FindUrl {
    companion object {
        /** The find service's test host: a setting, as HHUrl's hosts are. */
        @JvmField
        var testHost = "https://find-test.service.example"

        /**
         * HHConfig.isTest() is checked on each call, so the host is never cached.
         */
        fun findHost(): String = if (HHConfig.isTest())  testHost else "https://find.service.example"
    }
}
