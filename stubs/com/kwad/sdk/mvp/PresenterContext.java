// Stand-in for the ad SDK's presenter page state base: the ad template a page shows
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PresenterContext {
    public AdTemplate mAdTemplate;
}
