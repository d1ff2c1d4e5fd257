// Stand-in for the ad SDK's ConfigItem: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class ConfigItem {
    public java.lang.Object id;
    public java.lang.Object level;
    public java.lang.String name;
    public boolean isValid() { return false; }
    public java.lang.String toString() { return null; }
}
