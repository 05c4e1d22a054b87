/*
 * GET request that lists a project's modules of one type and parses the reply as HHModel wrapping
 * FindHomeData.
 */
package pacs.app.galmenix.com.find.data

import app.galmenix.com.hhsdk.model.HHModel

import com.android.volley.Request
import com.google.common.collect.ImmutableMap
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * The query always carries projectId 1 plus the caller's type. For example, FindHomeConfig("x")
 * sends projectId 1 and moduleType x, with no body.
 */
class FindHomeConfig(type: String): FindApiConfig(ImmutableMap.of("projectId", 1, "moduleType", type), null) {
    override fun serverApiPath(): String {
        return "/api/v1/wldProjectModule/getListByProjectId"
    }

    override fun parserJsonType(): Type {
        return object : TypeToken<HHModel<FindHomeData>>() {}.type
    }

    override fun requestMethod(): Int {
        return Request.Method.GET
    }
}
