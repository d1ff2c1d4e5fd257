// Stand-in for the ad SDK's debug switch: a release build, debugging off
package com.kwad.framework.debug;

public final class FrameworkDebugConfig {
    public static boolean isDebug = false;

    private FrameworkDebugConfig() {
    }
}
