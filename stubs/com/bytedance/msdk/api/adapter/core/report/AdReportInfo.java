// Stand-in for the ad SDK's AdReportInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.api.adapter.core.report;

public class AdReportInfo {
}
