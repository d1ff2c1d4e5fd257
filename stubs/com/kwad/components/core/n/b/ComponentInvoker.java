// Stand-in for the ad SDK's starter of its plug-in components: the SDK start, which isn't here, calls initOC
package com.kwad.components.core.n.b;

import android.content.Context;

import com.kwad.components.offline.obiwan.ObiwanOfflineComponent;
import com.kwad.components.offline.tk.TkOfflineComponent;

public final class ComponentInvoker {
    private ComponentInvoker() {
    }

    /** Starts each plug-in component marked as started from here. */
    public static void initOC(Context context) {
        ObiwanOfflineComponent.initOfflineCompo(context);
        TkOfflineComponent.initOfflineCompo(context);
        com.kwad.components.offline.b.b.aa(context);
    }
}
