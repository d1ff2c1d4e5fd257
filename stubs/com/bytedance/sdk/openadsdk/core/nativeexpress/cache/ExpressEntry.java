// Stand-in for the ad SDK's ExpressEntry: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

public class ExpressEntry {
}
