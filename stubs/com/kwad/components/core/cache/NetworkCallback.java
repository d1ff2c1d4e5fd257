// Stand-in for the ad SDK's answer handler of an ad request made over the network: hands the answer or the error to the request.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.response.model.AdResultData;

public class NetworkCallback {
    public final AdRequestModel requestModel;

    public NetworkCallback(AdRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    void onAdResultDataReceived(AdResultData adResultData) {
        AdRequestModel.deliverResult(requestModel, adResultData, false);
    }

    public void onError(int code, String message) {
        AdRequestModel.deliverError(requestModel, code, message);
    }

    public final void onSuccess(AdResultData adResultData) {
        onAdResultDataReceived(adResultData);
    }
}
