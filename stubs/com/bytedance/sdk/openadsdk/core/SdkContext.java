// Stand-in for the ad SDK's global context holder: holds the context it is given, nothing else is set up.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.RemoteSettings;

public class SdkContext {
    private static Context context;
    private static final RemoteSettings SETTINGS = new RemoteSettings();

    private static final AdRequester REQUESTER = new AdRequester();

    public static AdRequester getRequester() {
        return REQUESTER;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context value) {
        if (value != null) {
            context = value.getApplicationContext() != null ? value.getApplicationContext() : value;
        }
    }

    // No plug-in is loaded, so none answers to its id.
    public static Object getPlugin(int pluginId) {
        return null;
    }

    public static RemoteSettings getSettings() {
        return SETTINGS;
    }

    public static RemoteSettings getConfig() {
        return SETTINGS;
    }

    public static RemoteSettings getInstance() {
        return SETTINGS;
    }

    public static RemoteSettings getRemoteSettings() {
        return SETTINGS;
    }

    public static RemoteSettings settings() {
        return SETTINGS;
    }

    /** Sends the user's dislike choices: the stand-in keeps them; nothing is sent. */
    public static class EventSender {
        private final java.util.List<Object> dislikes = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void sendDislike(com.bytedance.sdk.openadsdk.core.dislike.model.FilterGroup group,
                java.util.List<com.bytedance.sdk.openadsdk.api.common.dislike.FilterItem> items) {
            if (group != null && items != null && !items.isEmpty()) {
                dislikes.add(java.util.Arrays.asList(group, items));
            }
        }
    }

    private static final EventSender EVENT_SENDER = new EventSender();

    public static EventSender getEventSender() {
        return EVENT_SENDER;
    }

    public static RemoteSettings get() {
        return SETTINGS;
    }

    /** Sends a request to the ad server: no ad server is reachable here, so each request is answered with no response. */
    public static class RequestClient {
        public <T> void sendRequest(org.json.JSONObject body,
                com.bytedance.sdk.openadsdk.core.ad.cache.ResponseCallback<T> callback) {
            if (callback != null) {
                callback.onResponse(null, -1L, 0L);
            }
        }
    }

    private static final RequestClient REQUEST_CLIENT = new RequestClient();

    public static RequestClient getRequestClient() {
        return REQUEST_CLIENT;
    }
}
