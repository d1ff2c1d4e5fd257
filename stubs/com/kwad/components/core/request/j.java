// Stand-in for the ad SDK's request listener (obfuscated name): told when a load strategy is picked for a request.
package com.kwad.components.core.request;

public interface j {

    /** The load of the request starts. */
    void x();
}
