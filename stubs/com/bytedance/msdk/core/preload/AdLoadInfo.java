// Stand-in for the ad SDK's AdLoadInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.preload;

public class AdLoadInfo {
}
