// Stand-in for the ad mediation SDK's ConfigItem: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.cache;

public class ConfigItem {
    public java.lang.Object id;
    public java.lang.Object level;
    public java.lang.String name;
    public ConfigItem(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) {}
    public ConfigItem() {}
    public java.lang.Object getAdType() { return null; }
    public java.lang.Object getCacheKey() { return null; }
    public java.lang.Object getDetail() { return null; }
    public java.lang.Object getGroupName() { return null; }
    public java.lang.Object getKey() { return null; }
    public java.lang.Object getOrigin() { return null; }
    public java.lang.Object getSlotId() { return null; }
    public java.lang.Object getState() { return null; }
    public java.lang.Object getType() { return null; }
    public boolean hasNamespace() { return false; }
    public boolean isValid() { return false; }
    public java.lang.String toString() { return null; }
}
