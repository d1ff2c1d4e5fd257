// Stand-in for the ad SDK's ResponseCallback, written from its callers (the SDK's own class is not in this project).
package com.bytedance.msdk.core.config;

import com.bytedance.msdk.api.common.AdCallback;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.net.cache.RequestBuilder;

import org.json.JSONObject;

import java.io.IOException;

/** The config request's callback: a response is parsed by a ParseTask, a failure reported by a FailureTask. */
public class ResponseCallback implements RequestBuilder.Callback {
    final ConfigRequester requester;
    final int[] resultCode;
    final int[] statusCode;
    final AdCallback callback;
    final int requestType;
    final boolean needsInit;
    final long startTime;
    final boolean networkAvailable;
    final JSONObject cachedConfig;

    public ResponseCallback(ConfigRequester requester, int[] resultCode, int[] statusCode, AdCallback callback, int requestType,
                            boolean needsInit, long startTime, boolean networkAvailable, JSONObject cachedConfig) {
        this.requester = requester;
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.callback = callback;
        this.requestType = requestType;
        this.needsInit = needsInit;
        this.startTime = startTime;
        this.networkAvailable = networkAvailable;
        this.cachedConfig = cachedConfig;
    }

    @Override
    public void onResponse(RequestBuilder request, HttpResponse response) {
        new ParseTask(this, response).run();
    }

    @Override
    public void onFailure(RequestBuilder request, IOException exception) {
        new FailureTask(this, exception).run();
    }
}
