/*
 * Describes the family-type request for one doctor's detail: the server path to call and the JSON
 * shape the reply is parsed into.
 */
package pacs.app.galmenix.com.avchat.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import app.galmenix.com.hhsdk.net.HHRequestType

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import pacs.app.galmenix.com.avchat.data.model.HHDoctorInfoModel

/**
 * Desc: HHGetDoctorInfoConfig
 *
 */
class HHGetDoctorInfoConfig(params: ImmutableMap<String, Any>) : HHRequestConfig(params) {
    override fun serverApiPath(): String = "/expert/famDoctorDetail"

    override fun requestType(): HHRequestType = HHRequestType.family

    /**
     * The anonymous TypeToken subclass keeps the full generic type HHModel<HHDoctorInfoModel>,
     * which type erasure would otherwise lose during parsing.
     */
    override fun parserJsonType(): Type {
        val typeToken = object: TypeToken<HHModel<HHDoctorInfoModel>>(){}
        return typeToken.type
    }


}
