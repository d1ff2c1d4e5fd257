/*
 * Synchronous bridge method that starts TTDelegateActivity from page script, passing it a name and
 * an extras string read from the call data. Nothing is launched when the name is empty, and the
 * reply is always null, including after an error.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.settings2.AdModel;

import org.json.JSONObject;

import app.download.core.StringHelper;

public class OpenActivityHandler extends JsbHandler<JSONObject, JSONObject> {

    public Context context;
    public AdModel adModel;

    public OpenActivityHandler(Context context, AdModel adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    public static void register(BridgeClient client, Context context, AdModel adModel) {
        client.registerSync(StringHelper.getString(""), new OpenActivityHandler(context, adModel));
    }

    @Override
    public JSONObject execute(@NonNull JSONObject data, @NonNull CallContext context) {
        try {
            // A missing name leaves this empty, and then nothing is launched.
            String intentName = data.optString(StringHelper.getString(""));
            String extras = data.optString(StringHelper.getString(""));
            if (!TextUtils.isEmpty(intentName)) {
                if (TextUtils.isEmpty(extras)) {
                    extras = "";
                }
                // Launches with the Context given at registration, not with anything taken from
                // the call context.
                TTDelegateActivity.launch(this.context, intentName, extras);
            }
        } catch (Throwable e) {
            // Any Throwable from reading or launching is logged with its message and swallowed, so
            // the caller gets the same null reply.
            LogUtils.error(StringHelper.getString(""), StringHelper.getString("") + e.getMessage());
        }
        return null;
    }
}
