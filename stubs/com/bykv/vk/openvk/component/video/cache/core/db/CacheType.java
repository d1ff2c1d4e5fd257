// Stand-in for the video cache's CacheType: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache.core.db;

public class CacheType {
    public static int typeOf(boolean p0) { return 0; }
}
