// Stand-in for the video SDK's default (type 0) video cache: a cache directory kept under a size limit; when a file is
// closed, the oldest files that are not in use go, and the listener is told which keys went.
package com.bykv.vk.openvk.component.video.cache.core.config;

import com.bykv.vk.openvk.component.video.cache.core.storage.FileCache;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class CacheConfig extends FileCache {
    public interface CacheListener {
        void onLog(String tag);

        void onKeysChanged(Set<String> deletedKeys);
    }

    public final long maxSize;
    public volatile CacheListener cacheListener;

    public CacheConfig(File cacheDir, long maxSize) {
        super(cacheDir);
        this.maxSize = maxSize;
    }

    public void setCacheListener(CacheListener cacheListener) {
        this.cacheListener = cacheListener;
    }

    @Override
    public synchronized void close(String key) {
        super.close(key);
        trim();
    }

    public synchronized void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        Set<String> deleted = new HashSet<>();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            File file = files[i];
            long length = file.length();
            if (!isOpen(file.getName()) && file.delete()) {
                total -= length;
                deleted.add(file.getName());
            }
        }
        CacheListener listener = cacheListener;
        if (listener != null && !deleted.isEmpty()) {
            listener.onKeysChanged(deleted);
        }
    }
}
