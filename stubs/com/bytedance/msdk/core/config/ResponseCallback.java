// Stand-in for the mediation SDK's config-response callback: a failure goes to the requester's failure report,
// a response's JSON content to its response handling.
package com.bytedance.msdk.core.config;

import com.bytedance.msdk.api.common.AdCallback;
import com.bytedance.sdk.component.net.HttpResponse;
import com.bytedance.sdk.component.net.cache.RequestBuilder;

import org.json.JSONObject;

import java.io.IOException;

public class ResponseCallback implements RequestBuilder.Callback {
    private final ConfigRequester requester;
    private final int[] resultCode;
    private final int[] statusCode;
    private final AdCallback callback;
    private final int requestType;
    private final boolean needsInit;
    private final long startTime;
    private final boolean networkAvailable;
    private final JSONObject config;

    public ResponseCallback(ConfigRequester requester, int[] resultCode, int[] statusCode, AdCallback callback, int requestType,
                            boolean needsInit, long startTime, boolean networkAvailable, JSONObject config) {
        this.requester = requester;
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.callback = callback;
        this.requestType = requestType;
        this.needsInit = needsInit;
        this.startTime = startTime;
        this.networkAvailable = networkAvailable;
        this.config = config;
    }

    @Override
    public void onResponse(RequestBuilder request, HttpResponse response) {
        statusCode[0] = response == null ? 0 : response.getCode();
        String content = response == null ? null : response.getContent();
        try {
            JSONObject json = new JSONObject(content);
            requester.handleResponse(resultCode, statusCode, response, json, content, new int[]{0}, callback, json,
                    requestType, needsInit, startTime);
        } catch (Exception e) {
            requester.reportFailure(callback, requestType, statusCode[0], String.valueOf(e.getMessage()), needsInit);
        }
    }

    @Override
    public void onFailure(RequestBuilder request, IOException exception) {
        requester.reportFailure(callback, requestType, networkAvailable ? -1 : -2,
                exception == null ? "" : String.valueOf(exception.getMessage()), needsInit);
    }
}
