// Stand-in for the mediation SDK's start of a load's waterfall: no network's ad SDK is in this app, so there is nothing to dispatch.
package com.bytedance.msdk.loader;

import com.bytedance.msdk.adflow.AdLoadController;

public class LoadDispatcher {
    public static void dispatch(AdLoadController controller, Object adInfo, boolean cached) {
    }
}
