// Stand-in for the ad SDK's PropertyProvider: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.property;

public interface PropertyProvider {
    default boolean getBoolean(java.lang.String p0) { return false; }
    default int getInt(java.lang.String p0) { return 0; }
    default long getLong(java.lang.String p0) { return 0; }
    default java.lang.String getProperty(java.lang.String p0) { return null; }
    default java.lang.String getString(java.lang.String p0) { return null; }
    default void onStop() {}
    default void setString(java.lang.String p0, java.lang.String p1) {}
}
