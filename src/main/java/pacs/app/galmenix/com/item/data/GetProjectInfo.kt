/*
 * Sets up a GET request to getWldProjectByOrderId with the order id as its only parameter.
 * FindApiConfig parses the reply as HHModel<ProjectInfoResult>, following the same pattern as the
 * other request classes here.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHModel
import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.find.data.FindApiConfig
import java.lang.reflect.Type

class GetProjectInfo(orderId: String): FindApiConfig(ImmutableMap.of("orderId", orderId), null) {

    override fun serverApiPath(): String = "/api/v1/wldProject/getWldProjectByOrderId"

    override fun requestMethod(): Int = Request.Method.GET

    override fun parserJsonType(): Type = object: TypeToken<HHModel<ProjectInfoResult>>(){}.type
}
