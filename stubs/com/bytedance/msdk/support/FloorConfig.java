// Stand-in for the ad SDK's FloorConfig: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.support;

public class FloorConfig {
}
