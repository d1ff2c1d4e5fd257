// Stand-in for the ad SDK's EnterMethod: called members only, plain values (no ad, no fill).
package com.bytedance.android.metrics;

public class EnterMethod {
}
