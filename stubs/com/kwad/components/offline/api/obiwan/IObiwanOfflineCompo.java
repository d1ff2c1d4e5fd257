// Stand-in for the ad SDK's log plug-in API: the downloaded plug-in implements it
package com.kwad.components.offline.api.obiwan;

import com.kwad.components.offline.api.IOfflineCompo;

public interface IObiwanOfflineCompo extends IOfflineCompo<IObiwanOfflineCompoInitConfig> {
    IObiwanLogcat getLog();

    void updateConfigs();
}
