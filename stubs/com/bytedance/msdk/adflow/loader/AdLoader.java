// Stand-in for the mediation SDK's loader of the ad networks behind a waterfall level: no network's ad SDK is in this app,
// so there is nothing to start for them.
package com.bytedance.msdk.adflow.loader;

import com.bytedance.msdk.adflow.AdLoadController;
import com.bytedance.msdk.sdkinfo.AdEventCallback;

import java.util.List;

public class AdLoader {
    public static void loadAds(AdLoadController controller, List<AdEventCallback> callbacks, boolean cached) {
    }
}
