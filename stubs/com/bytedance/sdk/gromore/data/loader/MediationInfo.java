// Stand-in for the ad mediation SDK's MediationInfo: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.data.loader;

public class MediationInfo {
}
