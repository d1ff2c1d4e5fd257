// Stand-in for the ad SDK's device-id component interface: the id a request carries and the signer of requests.
package com.kwad.sdk.components;

import com.kwad.sdk.core.sign.CryptoHandler;

public interface DeviceIdProvider {
    String resolveDeviceId();

    void setEgid2(String egid);

    CryptoHandler createParamProvider();

    void setEgidExpireTime(long expireTime);
}
