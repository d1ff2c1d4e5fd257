// Stand-in for the video cache's VideoDataSource: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache;

public interface VideoDataSource {
    default void close() {}
    default long length() throws java.io.IOException { return 0; }
    default int read(long p0, byte[] p1, int p2, int p3) throws java.io.IOException { return 0; }
    default java.lang.Object readTimeout(java.lang.Object p0, java.util.concurrent.TimeUnit p1) { return null; }
}
