// Stand-in for the ad SDK's ad request model: what is asked for and who hears the answer; no loader listens here, so answers are dropped.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequestModel {
    public ImpInfo requestParams = new ImpInfo();
    public String requestExtra;

    public int getAdStyle() {
        return requestParams.adStyle;
    }

    public int getAdNum() {
        return requestParams.adNum;
    }

    public long getPosId() {
        return requestParams.posId;
    }

    public static void deliverResult(AdRequestModel requestModel, AdResultData adResultData, boolean fromCache) {
    }

    public static void deliverError(AdRequestModel requestModel, int code, String message) {
    }
}
