// Stand-in for the ad SDK's ReportBuilder: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.report;

public class ReportBuilder {
}
