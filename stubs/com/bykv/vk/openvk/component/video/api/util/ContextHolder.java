// Stand-in for the video cache's ContextHolder: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.api.util;

public class ContextHolder {
    public static void init(android.content.Context p0) {}
}
