// Stand-in for the ad SDK's NetworkType: called members only, plain values (no ad, no fill).
package com.bytedance.monitor.core.report.net;

public class NetworkType {
}
