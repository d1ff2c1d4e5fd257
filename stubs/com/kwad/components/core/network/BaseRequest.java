// Stand-in for the ad SDK's base of a network request: there is no ad server here, so every request ends in its error.
package com.kwad.components.core.network;

import com.kwad.components.core.cache.NetworkCallback;
import com.kwad.components.core.request.AdRequest;
import com.kwad.sdk.core.network.Request2;
import com.kwad.sdk.core.network.ResponseCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.components.core.request.model.ImpInfo;

import org.json.JSONException;

public abstract class BaseRequest {
    /** The code a request ends with: there is no ad server here. */
    public static final int ERROR_NO_SERVER = 40001;

    public final ImpInfo requestParams;

    public BaseRequest(ImpInfo requestParams) {
        this.requestParams = requestParams;
    }

    public abstract Request2 createRequest();

    public abstract AdRequest buildRequest();

    public BaseResultData parseData(String json) throws JSONException {
        return parseResponse(json);
    }

    public AdResultData parseResponse(String json) throws JSONException {
        return AdResultData.createFromResponseJson(json, requestParams.adScene);
    }

    /** Builds the request; with no ad server to send it to, the callback hears of the error. */
    public void request(NetworkCallback callback) {
        createRequest();
        if (callback != null) {
            callback.onError(ERROR_NO_SERVER, "");
        }
    }

    /** Builds the request; with no ad server to send it to, the callback hears of the error. */
    public void request(ResponseCallback callback) {
        Request2 request = createRequest();
        if (callback != null) {
            callback.onError(request, ERROR_NO_SERVER, "");
        }
    }
}
