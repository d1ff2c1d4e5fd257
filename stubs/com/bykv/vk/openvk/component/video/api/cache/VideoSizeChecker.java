// Stand-in for the video component's cache in a named folder: a folder whose files are the cached videos, named by cache key.
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

import java.io.File;

public class VideoSizeChecker {
    private final File dir;

    public VideoSizeChecker(File dir) {
        this.dir = dir;
    }

    /** Whether the whole video is in the cache. */
    public boolean isCached(VideoConfig config) {
        String cacheDir = config.getCacheDir() == null ? dir.getAbsolutePath() : config.getCacheDir();
        File file = new File(cacheDir, String.valueOf(config.getFileName()));
        long size = config.getFileSize();
        return file.exists() && (size <= 0 || file.length() >= size);
    }
}
