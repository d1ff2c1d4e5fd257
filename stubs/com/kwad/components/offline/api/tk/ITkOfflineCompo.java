// Stand-in for the ad SDK's script-card plug-in API: the downloaded plug-in implements it
package com.kwad.components.offline.api.tk;

import com.kwad.components.offline.api.IOfflineCompo;

public interface ITkOfflineCompo extends IOfflineCompo<ITkOfflineCompoInitConfig> {
    void updateConfigs();
}
