// Stand-in for the ad SDK's SDK-info component interface (obfuscated name).
package com.kwad.sdk.components;

public interface h {
    /** The SDK's build tag. */
    String ps();
}
