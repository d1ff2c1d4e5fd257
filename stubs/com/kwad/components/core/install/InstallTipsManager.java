// Stand-in for the ad SDK's install tips: they are on only when the SDK config turns them on, and no config is fetched here
package com.kwad.components.core.install;

public final class InstallTipsManager {
    private static final InstallTipsManager INSTANCE = new InstallTipsManager();

    private InstallTipsManager() {
    }

    public static InstallTipsManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }
}
