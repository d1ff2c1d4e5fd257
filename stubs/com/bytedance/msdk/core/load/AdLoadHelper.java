// Stand-in for the ad mediation SDK's AdLoadHelper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.load;

public class AdLoadHelper {
}
