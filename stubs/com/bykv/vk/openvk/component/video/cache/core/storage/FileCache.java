// Stand-in for the video SDK's cache directory: one file per cache key under a directory, and the keys in use that
// trimming must leave alone.
package com.bykv.vk.openvk.component.video.cache.core.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileCache {
    public final File cacheDir;
    private final Map<String, Integer> openKeys = new HashMap<>();

    public FileCache(File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    public File getFile(String key) {
        return new File(cacheDir, key);
    }

    public File getPartialFile(String key) {
        return getFile(key);
    }

    public File getCacheFile(String key) {
        return getFile(key);
    }

    public synchronized void open(String key) {
        Integer count = openKeys.get(key);
        openKeys.put(key, count == null ? 1 : count + 1);
    }

    public synchronized void close(String key) {
        Integer count = openKeys.get(key);
        if (count == null || count <= 1) {
            openKeys.remove(key);
        } else {
            openKeys.put(key, count - 1);
        }
    }

    public synchronized boolean isOpen(String key) {
        return openKeys.containsKey(key);
    }
}
