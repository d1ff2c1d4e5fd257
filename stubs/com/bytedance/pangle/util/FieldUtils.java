// Stand-in for the ad SDK's FieldUtils: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.util;

public class FieldUtils {
}
