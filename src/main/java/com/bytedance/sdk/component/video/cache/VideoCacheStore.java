/*
 * Keeps the directory layout and cached-size record for video caching under one base path. Each of
 * the four directory getters builds basePath, a separator and its fixed name on first call,
 * creates that directory if missing, and reuses the stored path afterwards. d(String) sets the
 * base path and clears stored paths on a change. d(c) checks cached bytes against a required size
 * and stores the count that hc(c) returns, so hc(c) reports the last lookup that found cache info.
 */
package com.bytedance.sdk.component.video.cache;

import android.text.TextUtils;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.media.c;
import com.bykv.vk.openvk.component.video.api.d.hc;

import java.io.File;

import app.download.core.StringHelper;

public class VideoCacheStore implements hc {
    public String tempDirName = StringHelper.getString("");
    public String videoDirName = StringHelper.getString("");
    public String preloadDirName = StringHelper.getString("");
    public String subDirName = StringHelper.getString("");
    public long cachedSize;

    public String extraDirPath = null;
    public String tempDirPath = null;
    public String videoDirPath = null;
    public String preloadDirPath = null;
    public String subDirPath = null;
    public String basePath = null;

    @Override
    public void u() {
    }

    @Override
    public String b() {
        // If basePath is still null here, concatenation yields a path starting with "null", and
        // that path stays stored until d(String) clears it.
        if (null == preloadDirPath) {
            preloadDirPath = basePath + File.separator + preloadDirName;
            File dir = new File(preloadDirPath);
            if (!dir.exists()) dir.mkdirs();
        }
        return preloadDirPath;
    }

    @Override
    public String c() {
        if (null == subDirPath) {
            subDirPath = basePath + File.separator + subDirName;
            File dir = new File(subDirPath);
            if (!dir.exists()) dir.mkdirs();
        }
        return subDirPath;
    }

    @Override
    public String d() {
        if (null == tempDirPath) {
            tempDirPath = basePath + File.separator + tempDirName;
            File dir = new File(tempDirPath);
            if (!dir.exists()) dir.mkdirs();
        }
        return tempDirPath;
    }

    @Override
    public String hc() {
        if (null == videoDirPath) {
            videoDirPath = basePath + File.separator + videoDirName;
            File dir = new File(videoDirPath);
            if (!dir.exists()) dir.mkdirs();
        }
        return videoDirPath;
    }

    @Override
    public boolean d(c config) {
        DataLoaderHelper.DataLoaderCacheInfo info = TTVideoEngine.getCacheInfoByFilePath(config.w(), config.u());
        if (null != info) {
            boolean cacheAll = config.uo();
            cachedSize = info.mCacheSizeFromZero;
            // The threshold is the (int) of config.mq() when cacheAll is set, else config.hc() if
            // positive, else config.an(); e.g. hc() 0, an() 300000, cached 400000 returns true.
            int perSize = config.hc() > 0 ? config.hc() : config.an();
            int sizeToDownload = cacheAll ? (int) config.mq() : perSize;
            if (info.mCacheSizeFromZero >= sizeToDownload) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long hc(c config) {
        return cachedSize;
    }

    @Override
    public void d(String basePath) {
        // A different base path invalidates the cached directory paths
        if (!TextUtils.isEmpty(this.basePath) && !this.basePath.equals(basePath)) {
            extraDirPath = null;
            tempDirPath = null;
            videoDirPath = null;
            preloadDirPath = null;
            subDirPath = null;
        }
        this.basePath = basePath;
    }
}
