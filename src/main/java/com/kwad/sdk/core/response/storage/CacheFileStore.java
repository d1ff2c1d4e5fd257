/*
 * Keeps one string mirrored between memory and a cache file whose path StorageUtils derives from
 * the app context supplied by ServiceProvider. The singleton reads the file once when it is built.
 * getCachedContent returns that in-memory copy, and setCachedContent writes to disk only when the
 * value changes. Read and write failures are logged and swallowed; a failed read leaves null.
 */
package com.kwad.sdk.core.response.storage;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.StorageUtils;

import java.io.File;
import java.nio.charset.Charset;

import app.download.core.StringHelper;

public class CacheFileStore {
    public static volatile CacheFileStore instance;
    /**
     * This initializer does file I/O while the object is being built, so the first getInstance
     * call reads the disk.
     */
    public String cachedContent = readCacheFile();

    @Nullable
    @WorkerThread
    public static String readCacheFile() {
        try {
            final File dir = new File(StorageUtils.getCacheFilePath(
                    ServiceProvider.get(AppContextService.class).getContext()));
            return FileUtils.readString(dir, Charset.forName(StringHelper.getString("")));
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    @WorkerThread
    public static void writeCacheFile(String content) {
        try {
            File dir = new File(StorageUtils.getCacheFilePath(ServiceProvider.get(AppContextService.class).getContext()));
            FileUtils.writeString(dir, content, Charset.forName(StringHelper.getString("")), false);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    /**
     * Double-checked locking on the volatile field means concurrent first calls still build a
     * single instance and read the file once.
     */
    public static CacheFileStore getInstance() {
        if (instance == null) {
            synchronized (CacheFileStore.class) {
                if (instance == null) {
                    instance = new CacheFileStore();
                }
            }
        }
        return instance;
    }

    @Nullable
    @WorkerThread
    public final String getCachedContent() {
        return cachedContent;
    }

    @WorkerThread
    public final void setCachedContent(String content) {
        // Equal content skips the write. If the write fails, memory holds the new value while the
        // file keeps the old one.
        if (!ObjectUtils.isEquals(cachedContent, content)) {
            cachedContent = content;
            writeCacheFile(content);
        }
    }
}
