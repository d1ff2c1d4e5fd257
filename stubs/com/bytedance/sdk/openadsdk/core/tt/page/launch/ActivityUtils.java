// Stand-in for the ad SDK's ActivityUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.tt.page.launch;

public class ActivityUtils {
}
