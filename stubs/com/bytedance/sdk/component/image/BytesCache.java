// Stand-in for the ad SDK's BytesCache: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public interface BytesCache {
    default boolean containsObject(java.lang.Object p0) { return false; }
    default java.io.InputStream openStream(java.lang.String p0) { return null; }
    default boolean put(java.lang.String p0, byte[] p1) { return false; }
    default java.lang.Object readObject(java.lang.Object p0) { return null; }
    default void resize(double p0) {}
}
