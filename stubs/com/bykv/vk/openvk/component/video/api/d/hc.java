// Stand-in for the video cache's hc: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.d;

public interface hc {
    static java.lang.String b() { return null; }
    static java.lang.String c() { return null; }
    static java.lang.String d() { return null; }
    static boolean d(com.bykv.vk.openvk.component.video.api.media.c p0) { return false; }
    static void d(java.lang.String p0) {}
    static java.lang.String hc() { return null; }
    static long hc(com.bykv.vk.openvk.component.video.api.media.c p0) { return 0; }
    default void u() {}
}
