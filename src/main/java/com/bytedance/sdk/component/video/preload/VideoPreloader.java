package com.bytedance.sdk.component.video.preload;

import android.content.Context;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener;
import com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo;
import com.bykv.vk.component.ttvideo.PreloaderURLItem;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.util.b;
import com.bykv.vk.openvk.component.video.api.media.c;
import com.bykv.vk.openvk.component.video.api.u.d;

import app.download.core.StringHelper;

public class VideoPreloader implements d {

    public static volatile int startedCount;
    public static volatile int successCount;
    public static volatile int errorCount;
    public static volatile int cancelCount;
    public static Object lock = new Object();

    public static Object getLock() {
        return lock;
    }

    @Override
    public void d(Context context, c config, d.d_2 callback) {
        long perSize = config.an();
        if (config.uo()) {
            perSize = Integer.MAX_VALUE;
        }
        int maxSize = config.hc();
        if (maxSize > 0) {
            perSize = maxSize >= config.mq()
                    ? Integer.MAX_VALUE
                    : maxSize;
        }
        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(config.w(), config.u());
        boolean hitCache = false;
        b.d(StringHelper.getString(""),
                new Object[]{StringHelper.getString(""),
                0,
                StringHelper.getString(""),
                perSize});
        if (null != info) {
            // Integer.MAX_VALUE stands for preloading the whole file
            if (perSize == Integer.MAX_VALUE) {
                hitCache = info.mCacheSizeFromZero >= config.mq() ||
                        info.mCacheSizeFromZero >= info.mMediaSize;
            } else {
                hitCache = info.mCacheSizeFromZero >= perSize;
            }
            b.d(StringHelper.getString(""),
                    new Object[]{StringHelper.getString(""),
                    info.mCacheSizeFromZero,
                    StringHelper.getString(""),
                    info.mMediaSize,
                    StringHelper.getString(""), hitCache ? 1 : 0});
        }
        config.tt(hitCache ? 1 : 0);
        final PreloaderURLItem item =
                new PreloaderURLItem(config.w(), null, perSize,
                        new String[]{config.cb()}, config.u());
        final d.d_2 finalCallback = callback;
        item.setCallBackListener(new IPreLoaderItemCallBackListener() {
            @Override
            public void preloadItemInfo(PreLoaderItemCallBackInfo info) {

                synchronized (getLock()) {
                    if (null == info) {
                        return;
                    }
                    int key = info.getKey();
                    b.d(StringHelper.getString(""),
                            new Object[]{StringHelper.getString(""),
                            key, StringHelper.getString(""), config.w()});
                    switch (key) {
                        case 2: {
                            if (null != finalCallback) {
                                finalCallback.d(config, info.getKey());
                            }
                            successCount++;
                        }
                        break;
                        case 3: {
                            if (null != finalCallback) {
                                finalCallback.d(config, info.getKey(),
                                        StringHelper.getString(""));
                            }
                            errorCount++;
                        }
                        break;
                        case 5: {
                            if (null != finalCallback) {
                                finalCallback.hc(config, info.getKey());
                            }
                            cancelCount++;
                        }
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
                config.w(), StringHelper.getString(""),
                config.cb(), StringHelper.getString(""), config.k(),
                StringHelper.getString(""), config.an(),
                StringHelper.getString(""),
                config.u()});
        synchronized (lock) {
            startedCount++;
        }
        TTVideoEngine.addTask(item);
        b.d(StringHelper.getString(""),
                new Object[]{StringHelper.getString(""),
                config.w()});
    }
}
