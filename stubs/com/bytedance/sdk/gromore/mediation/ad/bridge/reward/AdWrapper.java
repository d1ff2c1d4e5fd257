// Stand-in for the ad mediation SDK's AdWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.mediation.ad.bridge.reward;

public class AdWrapper {
}
