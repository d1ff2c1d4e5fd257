// Stand-in for the ad SDK's e: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public interface e {
    static boolean d(android.content.Context p0, android.telephony.TelephonyManager p1) { return false; }
}
