/*
 * Bridge handler that, when called from script for the action it was registered with, finishes the
 * hosting activity and reports in a JSON object whether it could. register builds one instance and
 * hands it to the client as a synchronous handler.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class ActivityFinishHandler extends JsbHandler<JSONObject, JSONObject> {

    public String action;
    public Context context;

    public ActivityFinishHandler(String action, Context context) {
        this.action = action;
        this.context = context;
    }

    @Nullable
    @Override
    public JSONObject execute(JSONObject param, CallContext cc) throws JSONException {
        JSONObject result = new JSONObject();
        // 仅处理注册时指定的动作
        if (action.hashCode() == -482422595 && action.equals(StringHelper.getString(""))) {
            if (context != null) {
                // The cast requires the stored context to be an Activity.
                Activity activity = (Activity) context;
                activity.finish();
                result.put(StringHelper.getString(""), true);
            } else {
                result.put(StringHelper.getString(""), false);
            }
        }
        return result;
    }

    public static void register(BridgeClient client, Context context) {
        client.registerSync(StringHelper.getString(""),
                new ActivityFinishHandler(StringHelper.getString(""), context));
    }
}
