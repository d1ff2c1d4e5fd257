// Stand-in for the ad mediation SDK's AdInfoUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.common;

public class AdInfoUtils {
}
