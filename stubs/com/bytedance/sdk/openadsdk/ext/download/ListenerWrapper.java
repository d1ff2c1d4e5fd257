// Stand-in for the ad SDK's ListenerWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.ext.download;

public class ListenerWrapper {
}
