// Stand-in for the ad mediation SDK's AdManager: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.auction;

public class AdManager {
}
