/*
 * Base request config that passes params and body to HHRequestConfig and takes its host from
 * FindUrl.findHost().
 */
package pacs.app.galmenix.com.find.data

import app.galmenix.com.hhsdk.net.HHRequestConfig

import com.google.common.collect.ImmutableMap

abstract class FindApiConfig(params: ImmutableMap<String, Any>?, body: ImmutableMap<String, Any>?): HHRequestConfig(params, body) {
    override fun extensionUrl(): String {
        return FindUrl.findHost()
    }
}
