// Stand-in for the ad SDK's NetClient: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class NetClient {
    public com.bytedance.sdk.component.image.NetResponse call(com.bytedance.sdk.component.image.net.NetRequest p0) { return null; }
}
