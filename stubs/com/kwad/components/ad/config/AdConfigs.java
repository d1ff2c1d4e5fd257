// Stand-in for the ad SDK's server-side ad settings: there is no ad server here, so no setting is given
package com.kwad.components.ad.config;

public final class AdConfigs {
    private AdConfigs() {
    }

    public static String getKwaiLogoUrl() {
        return "";
    }
}
