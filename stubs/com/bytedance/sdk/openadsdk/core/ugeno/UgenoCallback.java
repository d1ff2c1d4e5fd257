// Stand-in for the ad SDK's UgenoCallback: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoCallback {
}
