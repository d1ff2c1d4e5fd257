// Stand-in for the ad SDK's IntArrays: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.stats;

public class IntArrays {
}
