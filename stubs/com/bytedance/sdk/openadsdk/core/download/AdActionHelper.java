// Stand-in for the ad SDK's AdActionHelper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.openadsdk.core.download;

public class AdActionHelper {
}
