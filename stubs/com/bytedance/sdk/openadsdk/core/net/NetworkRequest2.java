// Stand-in for the ad SDK's NetworkRequest2: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.net;

public class NetworkRequest2 {
}
