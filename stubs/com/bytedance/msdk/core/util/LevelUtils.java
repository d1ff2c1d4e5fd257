// Stand-in for the ad SDK's LevelUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.util;

public class LevelUtils {
}
