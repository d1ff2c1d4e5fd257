// Stand-in for the ad SDK's ReportParams: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class ReportParams {
}
