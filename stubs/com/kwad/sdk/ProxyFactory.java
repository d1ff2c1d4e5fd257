// Stand-in for the ad SDK's proxy factory: hands out the host service's HTTP proxy
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.ServiceHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static AdHttpProxy getHttpProxy() {
        return new ServiceHttpProxy();
    }
}
