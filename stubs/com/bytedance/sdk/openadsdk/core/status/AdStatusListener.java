// Stand-in for the ad SDK's AdStatusListener: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.status;

public class AdStatusListener {
}
