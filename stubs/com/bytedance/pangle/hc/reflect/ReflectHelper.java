// Stand-in for the ad SDK's ReflectHelper: called members only, plain values (no ad, no fill).
package com.bytedance.pangle.hc.reflect;

public class ReflectHelper {
}
