// Stand-in for the ad SDK's listener of an ad request: hears the ads loaded or the error.
package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

public interface RequestListener {

    void onResult(AdResultData adResultData);

    void onError(int errorCode, String errorMessage);
}
