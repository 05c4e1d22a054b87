/*
 * Sets up a GET request to getOrderList with no parameters, passing null for both FindApiConfig
 * arguments. The reply is parsed as HHModel<ItemOrderList>.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHModel
import com.android.volley.Request
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.find.data.FindApiConfig
import java.lang.reflect.Type

class MyItemConfig: FindApiConfig(null, null) {
    override fun serverApiPath(): String  = "/api/v1/wldProjectModule/getOrderList"

    override fun requestMethod(): Int = Request.Method.GET

    override fun parserJsonType(): Type = object: TypeToken<HHModel<ItemOrderList>>(){}.type
}
