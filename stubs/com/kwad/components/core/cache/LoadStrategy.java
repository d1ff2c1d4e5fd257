// Stand-in for the ad SDK's ad loading strategy interface: loads the ads a request asks for, from the network or a cache.
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequestModel;

public interface LoadStrategy {
    void load(AdRequestModel requestModel);

    String getName();
}
