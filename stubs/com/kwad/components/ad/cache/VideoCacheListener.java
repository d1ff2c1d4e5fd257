// Stand-in for the ad SDK's listener of an ad video's caching
package com.kwad.components.ad.cache;

public interface VideoCacheListener {
    void onCacheSuccess();

    void onCacheFailed();
}
