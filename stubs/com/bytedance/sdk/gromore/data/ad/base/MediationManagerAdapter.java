// Stand-in for the ad mediation SDK's MediationManagerAdapter: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.data.ad.base;

public class MediationManagerAdapter {
}
