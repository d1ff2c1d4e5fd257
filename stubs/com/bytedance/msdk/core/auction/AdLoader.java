// Stand-in for the ad mediation SDK's AdLoader: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.auction;

public class AdLoader {
}
