// Stand-in for the video cache's ProxyUtils: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public class ProxyUtils {
    public static void setAddress(java.lang.String p0, int p1) {}
}
