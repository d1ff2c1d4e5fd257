// Stand-in for the ad SDK's listener of an ad load: hears the loaded ads (and whether they came from the cache) or the error
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public abstract class AdLoadListener {
    public abstract void onSuccess(AdResultData adResultData, boolean fromCache);

    public abstract void onError(int errorCode, String errorMessage);
}
