// Stand-in for the ad SDK's ad request: the request model it carries; there is no ad server here, so it is never sent.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.network.BaseNetworkRequest;

public class AdRequest extends BaseNetworkRequest {
    public final AdRequestModel requestModel;

    public AdRequest(AdRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    @Override
    public String getUrl() {
        return "";
    }
}
