// Stand-in for the ad mediation SDK's AdShowChecker: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.admanager;

public class AdShowChecker {
}
