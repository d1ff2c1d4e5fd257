/*
 * Lets the web page ask a list data source to refresh, through a synchronous bridge call. The
 * caller supplies the source as a weak reference, so refresh happens only while the source is
 * still alive.
 */
package com.bytedance.sdk.openadsdk.core.jsb.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeClient;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.JsbHandler;
import com.bytedance.sdk.openadsdk.core.AdRequestUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.list.ListDataSource;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;

/**
 * H5请求刷新Ugeno控件
 */
public class UgenoRefreshHandler extends JsbHandler<JSONObject, JSONObject> {
    public AdRequestUtils page;
    public WeakReference<ListDataSource> widgetRef;

    public UgenoRefreshHandler(AdRequestUtils page, WeakReference<ListDataSource> widgetRef) {
        this.page = page;
        this.widgetRef = widgetRef;
    }

    public static void register(BridgeClient client, AdRequestUtils page, WeakReference<ListDataSource> widgetRef) {
        client.registerSync(StringHelper.getString("") ,
                        new UgenoRefreshHandler(page, widgetRef));
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject jsonObject, @NonNull CallContext callContext) throws JSONException {
        JSONObject jsonObject1 = new JSONObject();
        boolean success;
        String message;
        if (widgetRef != null && widgetRef.get() != null) {
            widgetRef.get().refresh();
            success = true;
            message = StringHelper.getString("");
        } else {
            success = false;
            message = StringHelper.getString("");
        }
        // The message string is the key and success is its value, so the reply has one entry whose
        // key differs between the two outcomes.
        jsonObject1.put(message, success);
        return jsonObject1;
    }
}
