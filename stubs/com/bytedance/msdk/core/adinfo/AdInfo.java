// Stand-in for the ad SDK's AdInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.adinfo;

public class AdInfo {
}
