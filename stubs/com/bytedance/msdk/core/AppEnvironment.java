// Stand-in for the ad SDK's AppEnvironment: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core;

public class AppEnvironment {
}
