// Stand-in for the ad SDK's RemoteInterface: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core;

public class RemoteInterface {
}
