/*
 * Sets up the GET request that ItemSubmitData.hiddenOrder sends to the hiddenOrder endpoint. The
 * reply is parsed as HHModel<HHEmptyModel>.
 */
package pacs.app.galmenix.com.item.data

import app.galmenix.com.hhsdk.model.HHEmptyModel
import app.galmenix.com.hhsdk.model.HHModel
import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import pacs.app.galmenix.com.find.data.FindApiConfig
import java.lang.reflect.Type

/**
 * The parameter keys are the same as in CheckOrderShow: orderId, plus the item id sent as
 * projectId.
 */
class HiddenOrder(orderId: String, itemId: Long) : FindApiConfig(ImmutableMap.of("orderId", orderId, "projectId", itemId), null){
    override fun serverApiPath(): String = "/api/v1/wldProjectModule/hiddenOrder"

    override fun requestMethod(): Int  = Request.Method.GET

    override fun parserJsonType(): Type =object: TypeToken<HHModel<HHEmptyModel>>(){}.type
}
