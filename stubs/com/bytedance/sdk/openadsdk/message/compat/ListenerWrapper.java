// Stand-in for the ad SDK's ListenerWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.message.compat;

public class ListenerWrapper {
}
