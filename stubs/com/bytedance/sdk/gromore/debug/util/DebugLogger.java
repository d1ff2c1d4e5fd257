// Stand-in for the ad mediation SDK's DebugLogger: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.gromore.debug.util;

public class DebugLogger {
}
