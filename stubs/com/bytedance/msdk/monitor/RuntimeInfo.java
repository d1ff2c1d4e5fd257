// Stand-in for the ad SDK's RuntimeInfo: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.monitor;

public class RuntimeInfo {
}
