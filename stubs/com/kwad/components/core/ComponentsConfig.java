// Stand-in for the ad SDK's build switches of its plug-in components: plug-ins come from their download, not from the app's own classes
package com.kwad.components.core;

public final class ComponentsConfig {
    public static boolean loadFromClasspath = false;
    public static boolean useFallbackUrl = false;

    private ComponentsConfig() {
    }
}
