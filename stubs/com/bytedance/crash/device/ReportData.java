// Stand-in for the ad SDK's ReportData: called members only, plain values (no ad, no fill).
package com.bytedance.crash.device;

public class ReportData {
}
