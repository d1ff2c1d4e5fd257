// Stand-in for the ad SDK's ConfigReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class ConfigReporter {
}
