// Stand-in for the ad SDK's script-card switch: it is on only when the SDK config turns it on, and no config is fetched here
package com.kwad.sdk.core.feature;

public final class TkSwitch {
    private TkSwitch() {
    }

    public static boolean isOpen() {
        return false;
    }
}
