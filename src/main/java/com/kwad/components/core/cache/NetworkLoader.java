/*
 * Requests ads from the network for an AdRequestModel and hands the parsed response to a
 * NetworkCallback. requestNetwork builds an anonymous BaseRequest over the model's request
 * parameters and starts it with the given callback. CacheLoader and TemplateFilter reuse
 * requestNetwork, while load calls it directly without any cache lookup.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.network.BaseRequest;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.sdk.core.network.Request2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;

import org.json.JSONException;

import app.download.core.StringHelper;

public final class NetworkLoader implements LoadStrategy {
    public static void requestNetwork(final AdRequestModel requestModel, @NonNull final NetworkCallback callback) {
        new BaseRequest(requestModel.requestParams) {
            @NonNull
            @Override
            public final Request2 createRequest() {
                return buildRequest();
            }

            @NonNull
            @Override
            public final AdRequest buildRequest() {
                // For ad style 4, the request extra is copied from the AdFeatureComponent into the
                // model before the AdRequest is built, so the request carries it. This changes the
                // caller's model.
                if (requestModel.getAdStyle() == 4) {
                    com.kwad.components.ad.feature.AdFeatureComponent templateInfo1 =
                            com.kwad.sdk.components.ComponentsManager.get(
                                    com.kwad.components.ad.feature.AdFeatureComponent.class);
                    requestModel.requestExtra = templateInfo1.getRequestExtra();
                }
                return new AdRequest(requestModel);
            }

            @NonNull
            @Override
            public final BaseResultData parseData(String jsonStr) throws JSONException {
                // Delegates to parseResponse so both parsing entry points produce the same result.
                return parseResponse(jsonStr);
            }

            @NonNull
            @Override
            public final AdResultData parseResponse(String jsonStr) throws JSONException {
                // Parses with the scene from the request parameters, not one taken from the
                // response, and tags the result with a source.
                AdResultData adResultData =
                        AdResultData.createFromResponseJson(jsonStr, requestModel.requestParams.adScene);
                adResultData.setAdSource(StringHelper.getString(""));
                return adResultData;
            }
        }.request(callback);
    }

    @Override
    public final void load(AdRequestModel requestModel) {
        // Goes straight to the network; no stored records are consulted.
        requestNetwork(requestModel, new NetworkCallback(requestModel));
    }

    @Override
    public final String getName() {
        return StringHelper.getString("");
    }
}
