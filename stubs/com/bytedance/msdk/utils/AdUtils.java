// Stand-in for the ad SDK's AdUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.utils;

public class AdUtils {
}
