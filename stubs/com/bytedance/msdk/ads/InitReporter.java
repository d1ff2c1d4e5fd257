// Stand-in for the ad SDK's InitReporter: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.ads;

public class InitReporter {
}
