// Stand-in for the video SDK's local (type 1) video cache: a cache directory kept apart from the default one.
package com.bykv.vk.openvk.component.video.cache.core.storage;

import java.io.File;

public class CacheChecker extends FileCache {
    public CacheChecker(File cacheDir) {
        super(cacheDir);
    }
}
