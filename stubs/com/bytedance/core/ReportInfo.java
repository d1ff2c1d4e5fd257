// Stand-in for the ad SDK's ReportInfo: called members only, plain values (no ad, no fill).
package com.bytedance.core;

public class ReportInfo {
}
