// Stand-in for the ad SDK's reward page click hook: the page is told that its ad was clicked
package com.kwad.components.ad.reward;

public interface AdClickHandler {
    void onAdClick();
}
