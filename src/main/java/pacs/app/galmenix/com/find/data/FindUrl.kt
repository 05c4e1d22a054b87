package pacs.app.galmenix.com.find.data

import app.galmenix.com.hhsdk.config.HHConfig

class FindUrl {
    companion object {
        /**
         * HHConfig.isTest() is checked on each call, so the host is never cached.
         */
        fun findHost(): String = if (HHConfig.isTest())  "https://find-test.service.example" else "https://find.service.example"
    }
}
