// Stand-in for the ad mediation SDK's AdStateProvider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.info;

public class AdStateProvider {
}
