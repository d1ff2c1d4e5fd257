/*
 * Works out one video cache root directory, remembers it together with the cache type it came
 * from, and lazily builds two shared hc cache stores on that root. tt() resolves the root, and
 * gb(), h(), d(...), an(), u() and hc() build on it. The first tt() call fixes both d and an_3 for
 * the rest of the process.
 */
package com.bytedance.sdk.openadsdk.zw;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.d.hc;
import com.bytedance.sdk.component.utils.an;
import com.bytedance.sdk.component.utils.mq;
import com.bytedance.sdk.component.video.cache.VideoCacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessChecker;
import com.bytedance.sdk.openadsdk.device.VideoCacheManager;

import java.io.File;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class tt {
    /**
     * Volatile so that the double-checked locking in gb() and h() can read a published reference
     * without taking the lock.
     */
    public static volatile hc b;
    public static volatile hc hc;

    public static String d;

    public static String u = null;
    public static String c = null;
    /**
     * Stays 1 until tt() first resolves the directory and overwrites it with the cache type from
     * VideoCacheManager.
     */
    public static int an_3 = 1;

    public static String an() {
        if (u == null) {
            u = d(StringHelper.getString(""));
        }
        return u;
    }

    public static long[] b() {
        return new long[]{};
    }

    public static int c() {
        return an_3;
    }

    /**
     * Type 1 picks the store from gb(); any other value, such as 0, picks the store from h().
     */
    public static hc d(int i) {
        return i == 1 ? gb() : h();
    }

    public static String d() {
        return UiStringHelper.appendStringAndDecodedBuild(new StringBuilder().append(tt()), File.separator, "");
    }

    public static String d(String str) {
        return UiStringHelper.appendTwoStringsAndBuild(new StringBuilder().append(tt()), File.separator, str);
    }

    public static hc gb() {
        if (b == null) {
            synchronized (tt.class) {
                // This second null check inside the lock stops two threads that both saw null from
                // each building a store.
                if (b == null) {
                    VideoCacheStore videoCache = new VideoCacheStore();
                    b = videoCache;
                    videoCache.d(tt());
                    b.u();
                }
            }
        }
        return b;
    }

    public static hc h() {
        if (hc == null) {
            synchronized (tt.class) {
                if (hc == null) {
                    VideoCacheStore videoCache = new VideoCacheStore();
                    hc = videoCache;
                    videoCache.d(tt());
                    hc.u();
                }
            }
        }
        return hc;
    }

    public static String hc(int i) {
        Context context = SdkContext.getContext();
        File file;
        // Mode 1 gets the directory from an.hc and any other mode gets it from an.d; both pass
        // whether the app runs in several processes.
        if (i == 1) {
            mq.d(StringHelper.getString(""), StringHelper.getString(""));
            file = an.hc(context, MultiProcessChecker.isMultiProcess(), StringHelper.getString(""));
        } else {
            mq.d(StringHelper.getString(""), StringHelper.getString(""));
            file = an.d(context, MultiProcessChecker.isMultiProcess(), StringHelper.getString(""));
        }
        // A plain file at this path would block mkdirs, so it is removed first; the absolute path
        // is returned whether or not mkdirs succeeds.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Builds two separate stores, one on the mode-1 directory and one on the mode-0 directory, and
     * returns eight strings: four from the first store, then the same four from the second.
     */
    public static String[] hc() {
        String path = hc(1);
        VideoCacheStore videoCacheStore = new VideoCacheStore();
        videoCacheStore.d(path);
        String path2 = hc(0);
        VideoCacheStore otherCacheStore = new VideoCacheStore();
        otherCacheStore.d(path2);
        return new String[]{videoCacheStore.hc(), videoCacheStore.b(), videoCacheStore.d(), videoCacheStore.c(), otherCacheStore.hc(), otherCacheStore.b(), otherCacheStore.d(), otherCacheStore.c()};
    }

    public static String tt() {
        // A non-empty cached root is returned at once, so the cache type is read only on the first
        // successful call.
        if (!TextUtils.isEmpty(d)) {
            return d;
        }
        int mode = VideoCacheManager.getCacheType();
        an_3 = mode;
        d = hc(mode);
        return d;
    }

    public static String u() {
        if (c == null) {
            c = d(StringHelper.getString(""));
        }
        return c;
    }
}
