// Stand-in for the ad SDK's listener of loaded ads: told when an ad is added (shown) and removed.
package com.kwad.components.core.internal.api;

public interface AdLifecycleListener {

    void onAdAdded(AdHolder adHolder);

    void onAdRemoved(AdHolder adHolder);
}
