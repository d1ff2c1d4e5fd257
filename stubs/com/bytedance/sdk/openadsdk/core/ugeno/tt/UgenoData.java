// Stand-in for the ad SDK's UgenoData: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.ugeno.tt;

public class UgenoData {
}
