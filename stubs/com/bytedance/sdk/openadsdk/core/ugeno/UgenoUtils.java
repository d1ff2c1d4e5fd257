// Stand-in for the ad SDK's UgenoUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno;

public class UgenoUtils {
}
