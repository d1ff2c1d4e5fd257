// Stand-in for the ad mediation SDK's DefaultAdConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.an.report;

public class DefaultAdConfig {
}
