// Stand-in for the ad SDK's host app service: the host's context, identity and transport, handed in by the SDK's host
package com.kwad.sdk.service.api;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public interface AppContextService {
    Context getContext();

    boolean isAttached();

    boolean needWrapAppContext();

    boolean isContextWrapEnabled();

    String getApiVersion();

    int getApiVersionCode();

    String getUserId();

    String getAppVersion();

    Map<String, String> getHeaders();

    JSONObject getExtras();

    void doPost(String url, Map<String, String> headers, String body);

    String doGet(String url);
}
