// Stand-in for the ad SDK's ReportExtras: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.settings;

public class ReportExtras {
}
