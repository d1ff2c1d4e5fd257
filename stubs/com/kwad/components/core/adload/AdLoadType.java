// Stand-in for the ad SDK's kinds of ad load, tagged on each loaded ad: one ad, or several for an aggregation page.
package com.kwad.components.core.adload;

public final class AdLoadType {
    public static final int SINGLE = 1;
    public static final int AGGREGATION = 2;

    private AdLoadType() {
    }
}
