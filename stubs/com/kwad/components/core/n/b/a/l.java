// Stand-in for the ad SDK's host-side wrapper of a plug-in component (obfuscated name): the component's tag
package com.kwad.components.core.n.b.a;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class l implements IOfflineCompoWrapper {
    public final String tag;

    public l(String tag) {
        this.tag = tag;
    }
}
