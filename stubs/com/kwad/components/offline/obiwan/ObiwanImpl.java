// Stand-in for the ad SDK's host side of the log plug-in: hands calls on to the started plug-in
package com.kwad.components.offline.obiwan;

import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.offline.api.obiwan.IObiwanLogcat;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;

public final class ObiwanImpl implements ObiwanComponent {
    private final IObiwanOfflineCompo compo;

    public ObiwanImpl(IObiwanOfflineCompo compo) {
        this.compo = compo;
    }

    public IObiwanLogcat getLog() {
        return compo.getLog();
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
