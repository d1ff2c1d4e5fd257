// Stand-in for the video cache's CacheLoader: called members only, plain values (no ad, no fill).
package com.bykv.vk.openvk.component.video.cache3;

public class CacheLoader {
    public java.lang.Object load(java.lang.Object p0) { return null; }
}
