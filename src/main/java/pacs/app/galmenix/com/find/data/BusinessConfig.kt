/*
 * Request config that sends the given body to the cooperation-creation path on the find host, and
 * parses a reply whose data part carries no fields.
 */
package pacs.app.galmenix.com.find.data

import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel

import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class BusinessConfig(body: ImmutableMap<String, Any>): FindApiConfig(null,body){
    override fun serverApiPath(): String {
        return "/api/v1/wldCooperation/createWldCooperation"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<HHEmptyModel>>() {}.type
    }
}
