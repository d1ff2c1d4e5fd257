// Stand-in for the ad SDK's ad request: the request model it carries; there is no ad server here, so it is never sent.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.network.BaseNetworkRequest;

import java.util.List;

public class AdRequest extends BaseNetworkRequest {
    public final AdRequestModel requestModel;
    public int requestType;

    public AdRequest(AdRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    /** A request for the given parameters; the preloaded ads, flag and extra are not sent, as no request is. */
    public AdRequest(ImpInfo impInfo, List<String> preloadIds, boolean preload, String requestExtra) {
        this.requestModel = new AdRequestModel();
        this.requestModel.requestParams = impInfo;
        this.requestModel.requestExtra = requestExtra;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public String getUrl() {
        return "";
    }
}
