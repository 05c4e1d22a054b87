/*
 * Describes the request that fetches a room id for an order. The order id is the only parameter,
 * the request goes to a fixed server path, and Gson reads the reply as an HHModel wrapping a
 * GetRoomIdModel.
 */
package pacs.app.galmenix.com.consultation.video.data

import app.galmenix.com.hhsdk.model.HHModel
import app.galmenix.com.hhsdk.net.HHRequestConfig
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import pacs.app.galmenix.com.consultation.video.data.model.GetRoomIdModel

class HHGetRoomIdConfig(orderId: String) : HHRequestConfig(ImmutableMap.of("orderId", orderId)) {
    override fun parserJsonType(): Type {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so the parser
        // gets HHModel<GetRoomIdModel> and not a raw HHModel.
        return object : TypeToken<HHModel<GetRoomIdModel>>() {}.type
    }
    override fun serverApiPath(): String {
        return "/ordercreate/getRoomId"
    }
}
