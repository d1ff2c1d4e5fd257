// Stand-in for the ad SDK's AdStatsReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads.report;

public class AdStatsReporter {
}
