/*
 * Describes the GET request for a doctor's QR code: its doctorId parameter, the follow request
 * type, the API path and parsing into HHModel<String?>.
 */
package pacs.app.galmenix.com.user

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType

import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Guava's ImmutableMap.of rejects null values, so a missing id is sent as an empty string.
 */
class MyQrNetConfig(doctorId : String?) : HHRequestConfig(ImmutableMap.of("doctorId", doctorId ?: ""), null) {
    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<String?>>() {}.type
    }

    override fun requestType(): HHRequestType {
        return HHRequestType.follow
    }

    override fun requestMethod(): Int {
        return Request.Method.GET
    }

    override fun serverApiPath(): String {
        return "/api/doctorTeam/doctor/qrCode"
    }
}
