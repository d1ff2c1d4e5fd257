// Stand-in for the ad SDK's AdRequestHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.adapter2;

public class AdRequestHelper {
}
