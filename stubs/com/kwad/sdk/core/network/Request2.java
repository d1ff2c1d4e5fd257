// Stand-in for the ad SDK's network request interface: the url it goes to.
package com.kwad.sdk.core.network;

public interface Request2 {
    String getUrl();
}
