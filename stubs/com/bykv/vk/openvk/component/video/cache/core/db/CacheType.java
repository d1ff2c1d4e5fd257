// Stand-in for the video SDK's cache type: 1 for the local cache, 0 for the default one.
package com.bykv.vk.openvk.component.video.cache.core.db;

public class CacheType {
    public static int typeOf(boolean local) {
        return local ? 1 : 0;
    }
}
