// Stand-in for the ad SDK's ListUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class ListUtils {
}
