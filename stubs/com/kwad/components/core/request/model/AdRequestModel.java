// Stand-in for the ad SDK's ad request model: what is asked for and who hears the answer; no loader listens here, so answers are dropped.
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.model.AdResultData;

public class AdRequestModel {
    public ImpInfo requestParams = new ImpInfo();
    public String requestExtra;
    public com.kwad.components.core.request.j requestListener;
    public int loadType;
    public String loadStrategy;

    public int getAdStyle() {
        return requestParams.adStyle;
    }

    public int getAdNum() {
        return requestParams.adNum;
    }

    public long getPosId() {
        return requestParams.posId;
    }

    /** The listener told when the load starts. */
    public com.kwad.components.core.request.j rH() {
        return requestListener;
    }

    /** How the request is loaded (reported with the scene). */
    public int rI() {
        return loadType;
    }

    /** Records the name of the load strategy picked for the request. */
    public void as(String strategyName) {
        loadStrategy = strategyName;
    }

    public static void deliverResult(AdRequestModel requestModel, AdResultData adResultData, boolean fromCache) {
    }

    public static void deliverError(AdRequestModel requestModel, int code, String message) {
    }
}
