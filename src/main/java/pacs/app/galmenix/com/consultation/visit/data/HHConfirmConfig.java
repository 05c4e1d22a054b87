/*
 * Describes the request that updates an order's time and price: the base config takes the POST and
 * GET parameter maps, and the reply is parsed as an HHModel with an empty payload.
 */
package pacs.app.galmenix.com.consultation.visit.data;

import app.galmenix.com.hhsdk.model.HHEmptyModel;
import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.common.collect.ImmutableMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HHConfirmConfig extends HHRequestConfig {
    public HHConfirmConfig(ImmutableMap<String, Object> postMap, ImmutableMap<String, Object> getMap) {
        super(postMap, getMap);
    }

    @Override
    public Type parserJsonType() {
        // The empty anonymous subclass keeps the full generic type at runtime, so Gson can parse
        // the nested type despite erasure.
        return new TypeToken<HHModel<HHEmptyModel>>() {
        }.getType();
    }

    @Override
    public String serverApiPath() {
        return "/orderFeidao/updateFeidaoTimeAndPrice";
    }
}
