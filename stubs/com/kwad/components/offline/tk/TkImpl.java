// Stand-in for the ad SDK's host side of the script-card plug-in: hands calls on to the started plug-in
package com.kwad.components.offline.tk;

import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;

public final class TkImpl implements TkComponent {
    private final ITkOfflineCompo compo;

    public TkImpl(ITkOfflineCompo compo) {
        this.compo = compo;
    }

    public void updateConfigs() {
        compo.updateConfigs();
    }
}
