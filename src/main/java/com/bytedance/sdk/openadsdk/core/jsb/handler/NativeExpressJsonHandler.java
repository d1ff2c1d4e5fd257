/*
 * Synchronous bridge method that answers page script with a selection from a JSON object fixed at
 * registration. execute hands the stored params and the call data to
 * AdJsonBuilder.filterJsonByKeys and returns its result unchanged, so which fields are returned is
 * decided there.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import org.json.JSONObject;

import app.download.core.StringHelper;
import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.json.AdJsonBuilder;

public class NativeExpressJsonHandler extends JsbHandler<JSONObject, JSONObject> {

    public JSONObject params;

    public NativeExpressJsonHandler(JSONObject params) {
        this.params = params;
    }

    public static void register(BridgeClient client, JSONObject params) {
        client.registerSync(StringHelper.getString(""), new NativeExpressJsonHandler(params));
    }

    @Override
    public JSONObject execute(JSONObject input, CallContext callContext) {
        return AdJsonBuilder.filterJsonByKeys(this.params, input);
    }
}
