// Stand-in for the ad SDK's reflection helper base: holds the one helper instance.
package com.bytedance.sdk.component.mk.reflect;

public class ReflectBase {
    public static volatile ReflectHelper instance;
}
