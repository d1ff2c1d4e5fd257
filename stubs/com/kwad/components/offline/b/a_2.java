// Stand-in for the ad SDK's host side of the video player plug-in (obfuscated name): holds the started plug-in
package com.kwad.components.offline.b;

import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;

public final class a_2 implements com.kwad.components.core.n.a.a.a_2 {
    public final IAdWaynePlayerOfflineCompo compo;

    public a_2(IAdWaynePlayerOfflineCompo compo) {
        this.compo = compo;
    }
}
