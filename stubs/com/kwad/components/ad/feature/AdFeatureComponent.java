// Stand-in for the ad SDK's feed-feature component interface: the extra it adds to a request.
package com.kwad.components.ad.feature;

public interface AdFeatureComponent {
    String getRequestExtra();
}
