// Stand-in for the ad SDK's StoreHandler: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.storage;

public interface StoreHandler {
    default java.util.Map<java.lang.String,java.lang.Object> load(java.io.File p0) { return null; }
    default void save(java.util.Map<java.lang.String, java.lang.Object> p0, java.io.File p1) {}
}
