// Stand-in for the ad SDK's answer handler of a network request: hears the parsed answer or the error of a request.
package com.kwad.sdk.core.network;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface ResponseCallback {

    void onError(Request2 request, int errorCode, String errorMessage);

    void onSuccess(Request2 request, BaseResultData resultData);
}
