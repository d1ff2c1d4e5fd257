// Stand-in for the ad SDK's NetRequest: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image.net;

public class NetRequest {
}
