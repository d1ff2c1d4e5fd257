// Stand-in for the ad SDK's developer-mode component interface.
package com.kwad.sdk.components;

public interface DevelopMangerComponents {
}
