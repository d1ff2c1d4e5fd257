// Stand-in for the ad SDK's CacheConstants: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.gb.hc.report;

public class CacheConstants {
}
