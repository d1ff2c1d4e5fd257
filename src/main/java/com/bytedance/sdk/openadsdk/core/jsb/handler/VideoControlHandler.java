/*
 * Synchronous bridge handler that refreshes a list data source held by weak reference and reports
 * in one boolean field whether it could.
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

public class VideoControlHandler extends JsbHandler<JSONObject, JSONObject> {

    public AdRequestUtils host;
    public WeakReference<ListDataSource> widgetRef;

    public VideoControlHandler(AdRequestUtils host, WeakReference<ListDataSource> widgetRef) {
        this.host = host;
        this.widgetRef = widgetRef;
    }

    @Nullable
    @Override
    public JSONObject execute(@NonNull JSONObject param, @NonNull CallContext cc) throws JSONException {
        JSONObject data = new JSONObject();
        String key;
        boolean ret;
        // When the data source is present, it is refreshed and the reply holds true. When the
        // reference or its target is null, the reply holds false under the key chosen in the else
        // branch.
        if (widgetRef != null && widgetRef.get() != null) {
            widgetRef.get().refresh();
            key = StringHelper.getString("");
            ret = true;
        } else {
            key = StringHelper.getString("");
            ret = false;
        }
        // Exactly one key is written, so the reply never holds both outcomes.
        data.put(key, ret);
        return data;
    }

    public static void register(BridgeClient client, AdRequestUtils host, WeakReference<ListDataSource> widgetRef) {
        client.registerSync(StringHelper.getString(""), new VideoControlHandler(host, widgetRef));
    }
}
