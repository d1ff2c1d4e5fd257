// Stand-in for the ad SDK's r: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.fs;

public class r {
}
