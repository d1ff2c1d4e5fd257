// Stand-in for the ad mediation SDK's FallbackAdConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.report;

public class FallbackAdConfig {
}
