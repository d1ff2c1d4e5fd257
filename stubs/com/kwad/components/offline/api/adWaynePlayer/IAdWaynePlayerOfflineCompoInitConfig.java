// Stand-in for the ad SDK's host-side settings of the video player plug-in: its native-library loader and host wrapper
package com.kwad.components.offline.api.adWaynePlayer;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;
import com.kwad.components.offline.api.core.soloader.ISoLoader;

public interface IAdWaynePlayerOfflineCompoInitConfig {
    ISoLoader soLoader();

    IOfflineCompoWrapper wrapper();
}
