// Stand-in for the ad SDK's ThreadRunner: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.util;

public class ThreadRunner {
}
