// Stand-in for the ad SDK's ReflectBase: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.mk.reflect;

public class ReflectBase {
}
