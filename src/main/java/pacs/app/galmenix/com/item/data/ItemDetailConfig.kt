/*
 * Sets up a GET request to the module getInfo endpoint, keyed by a single numeric id. The reply is
 * parsed as HHModel<ItemInfoData>, and ImmutableMap.of boxes the Long into the parameter map.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHModel
import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.find.data.FindApiConfig
import java.lang.reflect.Type

class ItemDetailConfig(id: Long): FindApiConfig(ImmutableMap.of("id", id), null) {
    override fun serverApiPath(): String = "/api/v1/wldProjectModule/getInfo"

    override fun requestMethod(): Int = Request.Method.GET

    override fun parserJsonType(): Type = object: TypeToken<HHModel<ItemInfoData>>(){}.type
}
