// Stand-in for the ad SDK's HTTP proxy handed in by the host's network service: there is no host service here, so it downloads like the built-in one
package com.kwad.sdk.core.network.proxy;

public class ServiceHttpProxy extends DefaultHttpProxy {
}
