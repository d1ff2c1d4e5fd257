// Stand-in for the ad SDK's build settings: a release build
package com.kwad.framework.config;

public final class FrameworkConfig {
    public static boolean isDebug = false;

    private FrameworkConfig() {
    }
}
