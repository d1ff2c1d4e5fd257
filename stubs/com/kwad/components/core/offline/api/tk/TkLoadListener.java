// Stand-in for the ad SDK's listener told when the script-card plug-in has loaded (sources: 1 local, 2 downloaded)
package com.kwad.components.core.offline.api.tk;

public interface TkLoadListener {
    void onLoadFinished(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime);
}
