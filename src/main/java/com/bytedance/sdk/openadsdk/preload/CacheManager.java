/*
 * Keeps a persisted set of preloaded files in step with a list delivered in JSON. preload flattens
 * nested arrays from the JSON, and 20 seconds later on the shared handler updateItems merges them
 * into cacheItems, keyed by file name. It then drops expired and over-limit entries, starts
 * downloads for entries whose file is absent or empty, saves the list through FeatureSwitches and
 * deletes the removed files. That pass runs under lock, which also guards pendingUrls; trimCache
 * then removes untracked files outside the lock. The private constructor reloads the saved list,
 * and a holder class creates the single instance.
 */
package com.bytedance.sdk.openadsdk.preload;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.media.VideoConfig;
import com.bykv.vk.openvk.component.video.api.media.VideoInfo;
import com.bytedance.sdk.component.tt.HttpResponse;
import com.bytedance.sdk.component.tt.NetClient;
import com.bytedance.sdk.component.tt.cache.BaseRequest;
import com.bytedance.sdk.component.tt.cache.ResumableFileCache;
import com.bytedance.sdk.component.tt.callback.ResponseCallback;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.core.FeatureSwitches;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.zw.tt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.core.StringHelper;

public class CacheManager {
    /**
     * Taken by updateItems and by the download callbacks, which can finish after updateItems has
     * returned.
     */
    public ReentrantLock lock;
    /**
     * Keyed by file name, so a new item with the same name replaces the older entry.
     */
    public Map<String, CacheEntry> cacheItems;
    /**
     * File names, not URLs, of downloads started and not yet finished; stops the same file being
     * fetched twice at once.
     */
    public Set<String> pendingUrls;

    public void preload(JSONObject js) {
        final JSONArray array = extractArrays(js);
        // An empty list schedules nothing, so existing entries are neither expired nor trimmed on
        // this call.
        if (array == null || array.length() == 0) return;
        // The delay is 20 * 1000 ms, which is 20 seconds.
        ThreadUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                array.length();
                updateItems(array);
            }
        }, 20 * 1000);
    }

    /**
     * Gathers the elements of every inner array, found under a key in each object of the outer
     * array, into one list. An absent outer array gives an empty list, and items that are not
     * objects are skipped.
     */
    private JSONArray extractArrays(JSONObject js) {
        JSONArray data = js.optJSONArray(StringHelper.getString("")) ;
        JSONArray files = new JSONArray();
        if (data == null) return files;
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item == null) continue;
            JSONArray array = item.optJSONArray(StringHelper.getString(""));
            if (array != null) {
                for (int j = 0; j < array.length(); j++) {
                    files.put(array.opt(j));
                }
            }
        }
        return files;
    }

    /**
     * Order matters: new items are merged before expiry so they count toward the limit, downloads
     * start only for entries that were kept, the saved list reflects the kept set, and files are
     * deleted last.
     */
    private void updateItems(JSONArray array) {
        int missingCount = 0;
        try {
            lock.lock();
            int count = array.length();
            for (int i = 0; i < count; i++) {
                addItem(array.optJSONObject(i));
            }
            Map<String, CacheEntry> deleteItems = extractExpired();
            missingCount = downloadMissing();
            saveToStorage();
            delete(deleteItems);
        } finally {
            lock.unlock();
        }
        // The count of files not yet on disk is passed on so that pending downloads lower the file
        // count trimCache tolerates.
        trimCache(missingCount);
    }

    private void saveToStorage() {
        JSONArray data = new JSONArray();
        for (String k : cacheItems.keySet()) {
            CacheEntry entry = cacheItems.get(k);
            if (entry != null) {
                data.put(entry.toJson());
            }
        }
        String result = data.toString();
        FeatureSwitches.getInstance().putString(StringHelper.getString(""), result);
    }

    /**
     * Null items are ignored; an entry with an empty file name is stored under the empty key.
     */
    private void addItem(JSONObject o) {
        if (o != null) {
            CacheEntry entry = new CacheEntry(o);
            cacheItems.put(entry.getFileName(), entry);
        }
    }

    /**
     * Removes expired entries, then, if more than getMaxCacheCount remain, removes the first
     * overCount entries in sort order. Every removed entry is returned so its file can be deleted.
     * For example, with a maximum of 5 and 7 live entries, the first two in sort order go.
     */
    private Map<String, CacheEntry> extractExpired() {
        Map<String, CacheEntry> deletedItems = new HashMap<>();
        List<CacheEntry> existItems = new ArrayList<>();
        Iterator<Map.Entry<String, CacheEntry>> iterator = cacheItems.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> next = iterator.next();
            if (next.getValue().isExpired()) {
                deletedItems.put(next.getKey(), next.getValue());
                iterator.remove();
            } else {
                existItems.add(next.getValue());
            }
        }
        int maxCount = SdkContext.getInstance().getMaxCacheCount();
        int overCount = cacheItems.size() - maxCount;
        if (overCount > 0) {
            // Removal below takes entries from the front of this order.
            Collections.sort(existItems, new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry o1, CacheEntry o2) {
                    long l1 = o2.getLastAccessTime() - o1.getLastAccessTime();
                    if (l1 == 0) {
                        String storageDir = tt.d();
                        // getLastModified returns the current time for a missing file, so such
                        // entries sort after files that exist.
                        l1 = o1.getLastModified(storageDir) - o2.getLastModified(storageDir);
                    }
                    //访问时间晚的靠前，访问时间相同时最后修改时间早的靠前
                    return Long.signum(l1);
                }
            });
            for (int i = 0; i < overCount; i++) {
                CacheEntry entry = existItems.get(i);
                cacheItems.remove(entry.getFileName());
                deletedItems.put(entry.getFileName(), entry);
            }
        }
        return deletedItems;
    }

    /**
     * Counts entries whose file is absent or empty, including ones already downloading, and starts
     * a download only for names not in pendingUrls.
     */
    private int downloadMissing() {
        int count = 0;
        for (String k : cacheItems.keySet()) {
            CacheEntry entry = cacheItems.get(k);
            VideoConfig config = createDownloadTask(entry);
            if (config == null) continue;
            //Cache path
            String baseCacheDir = config.getCacheDir();
            //Cache filename
            String fileName = config.getFileName();
            //Remote/local url
            String url = config.getUrl();
            File file = new File(baseCacheDir, fileName);
            //First check if file exist
            if (!file.exists() || file.length() <= 0) {
                count++;
                //Check if file is being prehandle
                if (!pendingUrls.contains(fileName)) {
                    // The name is marked pending before enqueueing so a later pass skips it; both
                    // callbacks remove the mark.
                    pendingUrls.add(fileName);
                    downloadFile(url, baseCacheDir, fileName);
                } else {
                    LogUtils.debug(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(fileName)).concat(StringHelper.getString("")));
                }
            }
        }
        return count;
    }

    /**
     * Deletes each removed entry's file against tt.d(); resolveFile in CacheEntry refuses names
     * that resolve outside it.
     */
    private void delete(Map<String, CacheEntry> deleteItems) {
        for (String k : deleteItems.keySet()) {
            CacheEntry entry = deleteItems.get(k);
            entry.deleteFile(tt.d());
        }
    }

    /**
     * Skips the scan while the directory holds no more than the limit minus the missing count; for
     * example, a maximum of 10 with 3 missing allows 7 files. Otherwise each file whose name
     * without its extension is not a key in cacheItems is deleted.
     */
    private void trimCache(int missingCount) {
        //遍历已缓存的文件,如果没有被标记则删除
        File dir = new File(tt.d());
        File[] videoFiles = dir.listFiles();
        int localMax = SdkContext.getInstance().getMaxCacheCount();
        if (videoFiles == null || videoFiles.length <= (localMax - missingCount)) {
            return;
        }
        for (int i = 0; i < videoFiles.length; i++) {
            String k = stripExtension(videoFiles[i]);
            if (!cacheItems.containsKey(k)) {
                if (!videoFiles[i].exists()) continue;
                videoFiles[i].delete();
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(k)));
            }
        }
    }

    /**
     * Cuts at the last occurrence of the separator string from StringHelper; a name without it is
     * returned whole.
     */
    private String stripExtension(File file) {
        String name = file.getName();
        int index = name.lastIndexOf(StringHelper.getString(""));
        if (index != -1) {
            return name.substring(0, index);
        }
        return name;
    }

    private void downloadFile(final String url, String baseCacheDir, final String fileName) {
        NetClient downloader = getDownloader();
        ResumableFileCache fileCache = downloader.createFileCache();
        fileCache.setUrl(url);
        fileCache.setCachePaths(baseCacheDir, fileName);
        // Both outcomes clear the pending mark, so a failed download is attempted again on the
        // next update.
        fileCache.enqueue(new ResponseCallback() {
            @Override
            public void onResponse(BaseRequest request, HttpResponse response) {
                removePendingUrl(fileName);
            }

            @Override
            public void onFailure(BaseRequest request, IOException e) {
                LogUtils.warn(StringHelper.getString(""), StringHelper.getString("").concat(String.valueOf(url)).concat(StringHelper.getString("")).concat(String.valueOf(e)));
                removePendingUrl(fileName);
            }
        });
    }

    /**
     * Takes the same lock as updateItems so callbacks cannot change pendingUrls while
     * downloadMissing iterates over it.
     */
    private void removePendingUrl(String fileName) {
        try {
            lock.lock();
            pendingUrls.remove(fileName);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Uses a hash of the URL as the cache key when the file name is empty; tt.d() is passed both
     * to the constructor and as the cache directory.
     */
    private VideoConfig createDownloadTask(CacheEntry entry) {
        if (entry == null) return null;
        String cacheKey = entry.getFileName();
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = FileHashUtils.hash(entry.getUrl());
        }
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setUrl(entry.getUrl());
        videoInfo.setCacheKey(cacheKey);
        videoInfo.setState(0);
        VideoConfig config = new VideoConfig(tt.d(), videoInfo, videoInfo, 0, 0);
        config.setCacheDir(tt.d());
        return config;
    }

    private NetClient getDownloader() {
        return AdCoreLoader.getInstance().getNetClient();
    }

    /**
     * Restores entries saved by saveToStorage; empty or unparsable data leaves the cache empty.
     */
    private CacheManager() {
        cacheItems = new HashMap<>();
        lock = new ReentrantLock();
        pendingUrls = new HashSet<>();
        String data = FeatureSwitches.getInstance().getString(StringHelper.getString(""), "");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                addItem(array.optJSONObject(i));
            }
        } catch (Throwable ignored) {
        }
    }

    public static CacheManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The nested holder builds the instance when the holder class is first initialized, which the
     * JVM does once.
     */
    public static final class SingletonHolder {
        public static final CacheManager INSTANCE = new CacheManager();

        public static CacheManager getInstance() {
            return INSTANCE;
        }
    }
}
