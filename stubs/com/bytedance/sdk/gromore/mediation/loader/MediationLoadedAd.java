// Stand-in for the ad mediation SDK's MediationLoadedAd: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.mediation.loader;

public class MediationLoadedAd {
}
