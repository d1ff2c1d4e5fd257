// Stand-in for the video component's cache of one player type: a folder whose files are the cached videos, named by cache key.
package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

import java.io.File;

public class VideoSizeChecker {
    private final File dir;

    public VideoSizeChecker(File dir) {
        this.dir = dir;
    }

    private String folder(String name) {
        File folder = name == null ? dir : new File(dir, name);
        folder.mkdirs();
        return folder.getAbsolutePath() + File.separator;
    }

    /** The folder of the cached videos, ending with a separator. */
    public String getBaseDirSlash() {
        return folder(null);
    }

    /** The folder of the splash videos, ending with a separator. */
    public String getCacheStats() {
        return folder("splash");
    }

    /** The folder of the reward videos, ending with a separator. */
    public String getEmptyIds() {
        return folder("reward");
    }

    /** The folder of the other videos, ending with a separator. */
    public String getCacheType() {
        return folder("other");
    }

    private File file(VideoConfig config) {
        String cacheDir = config.getCacheDir() == null ? getBaseDirSlash() : config.getCacheDir();
        return new File(cacheDir, String.valueOf(config.getFileName()));
    }

    /** The bytes of the video that are in the cache. */
    public long getCachedBytes(VideoConfig config) {
        File file = file(config);
        return file.exists() ? file.length() : 0L;
    }

    /** Whether the whole video is in the cache. */
    public boolean isCached(VideoConfig config) {
        long size = config.getFileSize();
        File file = file(config);
        return file.exists() && (size <= 0 || file.length() >= size);
    }
}
