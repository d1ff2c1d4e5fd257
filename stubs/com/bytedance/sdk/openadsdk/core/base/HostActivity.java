// Stand-in for the ad SDK's HostActivity: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.base;

public class HostActivity {
}
