// Stand-in for the ad mediation SDK's MediationAdError: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.data.ad;

public class MediationAdError {
}
