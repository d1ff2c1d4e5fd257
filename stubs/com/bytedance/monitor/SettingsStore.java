// Stand-in for the ad SDK's SettingsStore: called members only, plain values (no ad, no fill).
package com.bytedance.monitor;

public class SettingsStore {
    public SettingsStore(android.content.Context p0) {}
    public SettingsStore() {}
    public java.lang.String getId() { return null; }
    public java.lang.Object getStoredValue() { return null; }
    public void saveValue(java.lang.String p0) {}
}
