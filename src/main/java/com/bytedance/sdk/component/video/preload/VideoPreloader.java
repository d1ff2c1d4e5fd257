/*
 * Queues a preload of one video into a file under the config's cache directory and counts outcomes
 * in shared static counters. start works out how many bytes to fetch, compares that with what the
 * engine already holds to set the config's status, then attaches a listener to a PreloaderURLItem
 * and passes it to TTVideoEngine.addTask. The listener forwards result keys to the caller's
 * Listener and raises the success, error or cancel counter. All four counters change only while
 * holding the object in lock, which getLock also returns.
 */
package com.bytedance.sdk.component.video.preload;

import android.content.Context;

import java.io.File;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.util.b;
import com.bykv.vk.openvk.component.video.api.loader.VideoLoader;
import com.bykv.vk.openvk.component.video.api.media.VideoConfig;

import app.download.core.StringHelper;

public class VideoPreloader implements VideoLoader {

    public static volatile int startedCount;
    public static volatile int successCount;
    public static volatile int errorCount;
    public static volatile int cancelCount;
    public static Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    @Override
    public void start(Context context, VideoConfig config, Listener callback) {
        final String filePath = new File(config.getCacheDir(), config.getFileName()).getPath();
        long perSize = config.getPreloadSize();
        if (config.isPreloadAll()) {
            perSize = Integer.MAX_VALUE;
        }
        // A positive max cache size overrides preload-all: if it covers the file size, perSize
        // becomes Integer.MAX_VALUE, otherwise the max itself; e.g. max 1000000 with file 3000000
        // gives 1000000 even when preload-all is set.
        int maxSize = config.getMaxCacheSize();
        if (maxSize > 0) {
            perSize = maxSize >= config.getFileSize()
                    ? Integer.MAX_VALUE
                    : maxSize;
        }
        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(config.getKey(), filePath);
        boolean hitCache = false;
        b.d(StringHelper.getString(""),
                new Object[]{StringHelper.getString(""),
                0,
                StringHelper.getString(""),
                perSize});
        if (null != info) {
            // Integer.MAX_VALUE stands for preloading the whole file
            if (perSize == Integer.MAX_VALUE) {
                // A whole-file request hits once the bytes cached from offset zero reach either
                // the configured file size or the media size the engine reports; a configured file
                // size of 0 always hits.
                hitCache = info.mCacheSizeFromZero >= config.getFileSize() ||
                        info.mCacheSizeFromZero >= info.mMediaSize;
            } else {
                // Only a prefix of perSize bytes is needed here: 600000 cached against perSize
                // 500000 is a hit, 400000 is not.
                hitCache = info.mCacheSizeFromZero >= perSize;
            }
            b.d(StringHelper.getString(""),
                    new Object[]{StringHelper.getString(""),
                    info.mCacheSizeFromZero,
                    StringHelper.getString(""),
                    info.mMediaSize,
                    StringHelper.getString(""), hitCache ? 1 : 0});
        }
        // Status is 1 on a hit and 0 otherwise, and the task is still queued in both cases.
        config.setStatus(hitCache ? 1 : 0);
        // perSize is handed to the engine as the amount to preload, along with the key, a
        // one-element URL array and the target file path.
        final PreloaderURLItem item =
                new PreloaderURLItem(config.getKey(), null, perSize,
                        new String[]{config.getUrl()}, filePath);
        final Listener finalCallback = callback;
        item.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo info) {

                // Using the same lock as the startedCount increment keeps the four counters
                // consistent with one another; a null info returns before anything is counted.
                synchronized (getLock()) {
                    if (null == info) {
                        return;
                    }
                    int key = info.getKey();
                    b.d(StringHelper.getString(""),
                            new Object[]{StringHelper.getString(""),
                            key, StringHelper.getString(""), config.getKey()});
                    // Key 2 calls onCompleted, key 3 calls onError with a fixed message, and key 5
                    // calls onProgress and is counted as a cancel; any other key only reaches the
                    // summary call below.
                    switch (key) {
                        case 2: {
                            if (null != finalCallback) {
                                finalCallback.onCompleted(config, info.getKey());
                            }
                            successCount++;
                        }
                        break;
                        case 3: {
                            if (null != finalCallback) {
                                finalCallback.onError(config, info.getKey(),
                                        StringHelper.getString(""));
                            }
                            errorCount++;
                        }
                        break;
                        case 5: {
                            if (null != finalCallback) {
                                finalCallback.onProgress(config, info.getKey());
                            }
                            cancelCount++;
                        }
                        // Case 5 reaches here without its own break; default then just leaves the
                        // switch, so no further counting happens.
                        default:
                            break;
                    }
                    b.d(StringHelper.getString(""),
                            new Object[]{StringHelper.getString(""),
                            startedCount,
                            StringHelper.getString(""),
                            successCount + errorCount + cancelCount,
                            StringHelper.getString(""),
                            successCount,
                            StringHelper.getString(""),
                            errorCount,
                            StringHelper.getString(""),
                            cancelCount});
                }
            }
        });
        b.d(StringHelper.getString(""),
                new Object[]{StringHelper.getString(""),
                config.getKey(), StringHelper.getString(""),
                config.getUrl(), StringHelper.getString(""), config.getPlayerType(),
                StringHelper.getString(""), config.getPreloadSize(),
                StringHelper.getString(""),
                filePath});
        // startedCount is raised before addTask, so a callback fired during or right after queuing
        // cannot make the finished total exceed the started count.
        synchronized (lock) {
            startedCount++;
        }
        TTVideoEngine.addTask(item);
        b.d(StringHelper.getString(""),
                new Object[]{StringHelper.getString(""),
                config.getKey()});
    }
}
