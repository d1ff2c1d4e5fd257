// Stand-in for the ad mediation SDK's Provider: called members only, plain values (no ad, no fill).
package com.bytedance.msdk.core.provider;

public interface Provider {
    default java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> createConverter() { return null; }
    default java.lang.String getChannel() { return null; }
    default java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getConverter() { return null; }
    default java.lang.String getKey() { return null; }
    default java.lang.String getLabel() { return null; }
    default java.lang.String getScene() { return null; }
    default java.lang.String getSdkName() { return null; }
    default boolean isEnabled() { return false; }
    default void setConverter(java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> p0) {}
    default void setKey(java.lang.String p0) {}
}
