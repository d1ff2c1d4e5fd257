// Stand-in for the ad SDK's load statistics: reports how long ads took to load; nothing is sent.
package com.kwad.components.core.stat;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdStatReporter {
    private static final AdStatReporter INSTANCE = new AdStatReporter();

    public static AdStatReporter getInstance() {
        return INSTANCE;
    }

    /** Reports the load time of the ad of the given template. */
    public void reportLoadDuration(AdTemplate adTemplate, long durationMillis) {
    }
}
