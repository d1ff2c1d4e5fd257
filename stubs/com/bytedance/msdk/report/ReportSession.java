// Stand-in for the ad SDK's ReportSession: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class ReportSession {
}
