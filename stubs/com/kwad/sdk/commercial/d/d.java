// Stand-in for the ad SDK's commercial monitor (obfuscated name): reports how an ad request is loaded; nothing is sent.
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.internal.api.SceneImpl;

public class d {

    /** Reports the load of a request of the given scene and load type. */
    public static void c(SceneImpl adScene, int loadType) {
    }
}
