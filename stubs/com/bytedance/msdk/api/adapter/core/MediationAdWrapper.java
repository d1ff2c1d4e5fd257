// Stand-in for the ad mediation SDK's MediationAdWrapper: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core;

public class MediationAdWrapper {
}
