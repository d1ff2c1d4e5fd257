// Stand-in for the ad SDK's main-thread block monitor: crash and block reporting is not rebuilt, so nothing is watched or recorded.
package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.crash.online.monitor.config.MonitorSettings;

public final class BlockMonitor {
    private BlockMonitor() {
    }

    public static void start(MonitorSettings settings) {
    }
}
