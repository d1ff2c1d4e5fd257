// Stand-in for the ad SDK's HashUtils: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.helper;

public class HashUtils {
}
