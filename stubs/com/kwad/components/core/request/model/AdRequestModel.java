// Stand-in for the ad SDK's ad request model: what is asked for and who hears the answer.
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

    public boolean stackDetected;
    public com.kwad.components.core.request.AdLoadListener adLoadListener;

    /** Hands the loaded ads to the request's listener. */
    public static void deliverResult(AdRequestModel requestModel, AdResultData adResultData, boolean fromCache) {
        if (requestModel.adLoadListener != null) {
            requestModel.adLoadListener.onSuccess(adResultData, fromCache);
        }
    }

    /** Hands the error to the request's listener. */
    public static void deliverError(AdRequestModel requestModel, int code, String message) {
        if (requestModel.adLoadListener != null) {
            requestModel.adLoadListener.onError(code, message);
        }
    }

    public static final class Builder {
        private final AdRequestModel model = new AdRequestModel();

        public Builder setImpInfo(ImpInfo impInfo) {
            model.requestParams = impInfo;
            return this;
        }

        public Builder setStackDetected(boolean stackDetected) {
            model.stackDetected = stackDetected;
            return this;
        }

        public Builder setRequestStartListener(final com.kwad.components.core.request.RequestStartListener listener) {
            model.requestListener = listener == null ? null : listener::onRequestStart;
            return this;
        }

        public Builder setAdLoadListener(com.kwad.components.core.request.AdLoadListener listener) {
            model.adLoadListener = listener;
            return this;
        }

        public AdRequestModel build() {
            return model;
        }
    }
}
