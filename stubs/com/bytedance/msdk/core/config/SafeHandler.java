// Stand-in for the ad mediation SDK's SafeHandler: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.config;

public class SafeHandler {
}
