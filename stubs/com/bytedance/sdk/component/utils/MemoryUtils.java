// Stand-in for the ad SDK's MemoryUtils: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.utils;

public class MemoryUtils {
    public static long getTotalMemory() { return 0; }
}
