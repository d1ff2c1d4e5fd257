/*
 * Prefetches text from a URL held in the SDK settings. The text is kept in two static fields,
 * cachedKey for the URL and cachedContent for the body, backed by a disk cache keyed by the URL's
 * hash. preload works on a background task: it reuses memory or disk content when the URL matches
 * cachedKey, and otherwise downloads the content and rewrites both the fields and the disk cache.
 * The callback runs once content is available.
 */
package com.bytedance.sdk.openadsdk.core.webview;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.UrlRequest;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.appenv.CacheFactory;
import com.bytedance.sdk.openadsdk.core.settings2.JsonHolder;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.download.core.StringHelper;

public class CacheLoader {

    /**
     * Read and written from the caller's thread, the background task and the response callback; it
     * is empty until content is loaded from disk or downloaded.
     */
    public static String cachedContent = "";

    public static String cachedKey = "";

    public static void preload(final WeakRunnable callback) {
        String u;
        {
            JsonHolder holder = SdkContext.getSettings().getJsonHolder();
            if (holder != null) {
                u = holder.getNestedString();
            } else {
                u = null;
            }
        }
        if (TextUtils.isEmpty(u)) {
            return;
        }
        // Set here only when no key is recorded yet. A different URL skips the reuse branch and is
        // fetched, and the response handler then replaces the key.
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = u;
        }
        final String url = u;

        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                // reuse the content cached for the same url if available
                if (url != null && url.equalsIgnoreCase(cachedKey)) {
                    if (TextUtils.isEmpty(cachedContent)) {
                        cachedContent = CacheFactory.get(StringHelper.getString("")).getString(FileHashUtils.hash(url), "");
                    }
                    // With a null callback this falls through to the network even when cached
                    // content exists.
                    if (!TextUtils.isEmpty(cachedContent) && callback != null) {
                        callback.run();
                        return;
                    }
                }
                final UrlRequest request = AdCoreLoader.getInstance().getNetClient().newRequest();
                request.setUrl(url);
                HashMap<String, String> headers = new HashMap();
                headers.put(StringHelper.getString(""), StringHelper.getString(""));
                request.setHeaders(headers);
                request.applyUrl(new ResponseCallback() {
                    @Override
                    public void onResponse(BaseRequest c, HttpResponse response) {
                        try {
                            // The memory fields are updated and the callback runs before the disk
                            // write. The store is then cleared entirely, so it holds content for
                            // the latest URL only.
                            cachedContent = response.getBody();
                            cachedKey = url;
                            if (callback != null) {
                                callback.run();
                            }

                            // cache to local
                            CacheFactory.get(StringHelper.getString("")).clear();
                            CacheFactory.get(StringHelper.getString("")).putString(FileHashUtils.hash(url), cachedContent);
                        } catch (Throwable e) {
                            LogUtils.error(StringHelper.getString(""), StringHelper.getString(""), e);
                        }
                    }

                    // Failures are ignored: the callback does not run and the cached fields keep
                    // their previous values.
                    @Override
                    public void onFailure(BaseRequest c, IOException e) {
                    }
                });
            }
        });
    }

    /**
     * Replace the first place, if necessary.
     */
    public static void replaceFirstText(StringBuilder origin, String from, String to) {
        // Edits origin in place; for origin "a{x}b{x}", from "{x}" and to "1" the result is
        // "a1b{x}". Nothing changes when from is absent.
        if (origin == null || TextUtils.isEmpty(from)) {
            return;
        }
        int i = origin.indexOf(from);
        if (i >= 0) {
            origin.replace(i, from.length() + i, to);
        }
    }

    /**
     * Holds its target only weakly, so once the wrapped Runnable is garbage-collected, run does
     * nothing. Callers must keep a strong reference for the callback to fire.
     */
    public static class WeakRunnable implements Runnable {

        public WeakReference<Runnable> ref;

        public WeakRunnable(Runnable r) {
            if (r != null) {
                ref = new WeakReference<>(r);
            }
        }

        @Override
        public void run() {
            Runnable r = ref != null ? ref.get() : null;
            if (r == null)
                return;
            r.run();
        }
    }
}
