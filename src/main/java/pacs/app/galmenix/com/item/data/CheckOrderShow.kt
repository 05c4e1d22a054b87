/*
 * Sets up a GET request to checkOrderShow that sends orderId, with the item id as projectId. The
 * reply is parsed as HHModel<CheckShowResult>.
 */
package pacs.app.galmenix.com.item.data

import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import app.galmenix.com.hhsdk.model.HHModel
import pacs.app.galmenix.com.find.data.FindApiConfig
import java.lang.reflect.Type

class CheckOrderShow(orderId: String, itemId: Long): FindApiConfig(ImmutableMap.of("orderId", orderId, "projectId", itemId), null) {
    override fun serverApiPath(): String = "/api/v1/wldProjectModule/checkOrderShow"

    override fun requestMethod(): Int = Request.Method.GET

    /**
     * The anonymous TypeToken subclass keeps the nested generic type at runtime.
     */
    override fun parserJsonType(): Type = object: TypeToken<HHModel<CheckShowResult>>(){}.type
}
