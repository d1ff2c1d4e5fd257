/*
 * Caches the resources a WebView loads for one category and uploads them as one packed file.
 * onIntercept keeps each response body in per-subtype byte maps, and interceptWebView writes it to
 * files under the category directory. Both add the resource's file name, URL and headers to the
 * shared record JSON. submit queues doCache once, and doCache packs the record and resources into
 * one file, checks its size, transforms it and posts it with retries. A successful upload puts the
 * category in the static cacheNames, and every run ends in doCleanup, which deletes files, lowers
 * WebCacheConfig.activeCount and reports timing.
 */
package com.bytedance.sdk.openadsdk.uo.webcache;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.http.client.CallAdapter;
import com.bytedance.sdk.component.http.client.Request2;
import com.bytedance.sdk.component.http.client.RequestBody2;
import com.bytedance.sdk.component.http.client.Response2;
import com.bytedance.sdk.component.net.http.WebResourceMeta;
import com.bytedance.sdk.component.utils.DeviceUtils;
import com.bytedance.sdk.component.utils.FileHashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.request.AdCoreLoader;
import com.bytedance.sdk.openadsdk.core.monitor.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.jh.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.jh.report.ReportParams;
import com.bytedance.sdk.openadsdk.device.ByteProcessor;
import com.bytedance.sdk.openadsdk.event.task.EventTask;
import com.bytedance.sdk.openadsdk.web.WebCacheConfig;
import com.bytedance.sdk.openadsdk.web.WebRequest;
import com.bytedance.sdk.openadsdk.web.WebTrackHost;
import com.bytedance.sdk.openadsdk.web.filecache.FileCacheStore;
import com.bytedance.sdk.openadsdk.web.filecache.FileCacheWriter;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public class WebResourceCache extends TrackerBase {
    /**
     * Used as the record's entry key in the packed maps and as the file name when the JSON is
     * saved through FileCacheStore.
     */
    public final String cacheKey = StringHelper.getString("");
    /**
     * Static, so it is shared by every instance. In the shown code it is emptied before each push,
     * so after a successful upload it holds just that category, and later submits for it only
     * clean up.
     */
    public static final ConcurrentLinkedDeque<String> cacheNames = new ConcurrentLinkedDeque<>();
    /**
     * Memoized by getCachePath; only the successful path is stored.
     */
    public String cachePath;
    /**
     * Set at the start of doCache and read by reportTiming to compute the elapsed time.
     */
    public long startTime;

    public WebResourceCache(WebTrackHost webTrackHost, String tag, String url, JSONObject jsonObject, String category, String requestId) {
        super(webTrackHost, tag, url, jsonObject, category, requestId);
    }

    /**
     * Posts the buffer as a file body named after the given file. It counts as success only on
     * HTTP 200 with a JSON code of 0 and the expected hash. Every other outcome, thrown exceptions
     * included, goes through retryVerify. For example, retry 2 allows up to three posts before -1
     * is returned.
     */
    private int verifyWithServer(byte[] buffer, int retry, File file) {
        try {
            CallAdapter call = AdCoreLoader.getInstance().getNetworkConfig().getHttpClient();
            RequestBody2 requestBody2 = RequestBody2.create(WebResourceMeta.parse(StringHelper.getString("")), buffer, StringHelper.getString(""), file.getName());
            String host = SdkContext.getSettings().getApiHost();
            String apiPath = new StringBuilder(StringHelper.getString("")).append(SdkSettings.getInstance().getAppId())
                    .append(StringHelper.getString(""))
                    .toString();

            Request2 webRequest = new Request2.Builder().url(host + apiPath).post(requestBody2).build();
            Response2 resp = call.newCall(webRequest).execute();
            if (resp.code() == 200) {
                final JSONObject json = new JSONObject(resp.body().string());
                final int code = json.optInt(StringHelper.getString(""));
                final String hash = json.optString(StringHelper.getString(""));
                // Both the code and the hash must match; either mismatch triggers another attempt
                // rather than an immediate failure.
                if (code != 0 || !TextUtils.equals(StringHelper.getString(""), hash)) {
                    return retryVerify(buffer, retry, file);
                }
                return 200;
            } else {
                return retryVerify(buffer, retry, file);
            }
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            e.getMessage();
            return retryVerify(buffer, retry, file);
        }

    }

    /**
     * On an exception, a fallback path is returned without being stored, so the next call tries
     * WebCacheConfig again.
     */
    private String getCachePath(Context context) {
        if (cachePath != null) return cachePath;
        try {
            cachePath = WebCacheConfig.getCacheDir(context) + File.separator + category;
            return cachePath;
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            final StringBuilder builder = new StringBuilder();
            UiStringHelper.appendDecodedTwoStrings(builder, File.separator, "");
            builder.append(File.separator).append(category);
            return builder.toString();
        }

    }

    /**
     * total and free are reported as-is; callers pass -1 for both when no pack was built.
     */
    private void doCleanup(File file, String dirPath, Context context, long total, long free) {
        try {
            FileCacheStore.clear(dirPath);//清除之前的文件
            if (file != null && file.exists()) file.delete();//清除之前的文件
            // The count is read before decrementing, so the whole cache directory is cleared only
            // when it was already 0. For example, a count of 1 drops to 0 here and nothing else is
            // cleared; the next cleanup then clears everything.
            int count = WebCacheConfig.activeCount.get();
            if (count > 0) {
                WebCacheConfig.activeCount.decrementAndGet();
            }
            if (count == 0) {
                FileCacheStore.clear(WebCacheConfig.getCacheDir(context));//清除缓存
            }
            reportTiming(category, webTag, startTime, sourceTag, total, free);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
    }

    /**
     * The array is looked up in parent but always stored back into record, so this lines up only
     * when parent is record, as in the shown callers.
     */
    private void appendToJsonArray(JSONObject item, JSONObject parent, String key) {
        try {
            JSONArray array = parent.optJSONArray(key);
            if (array == null) {
                array = new JSONArray();
                array.put(item);
                record.putOpt(key, array);
            } else {
                array.put(item);
                record.putOpt(key, array);
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }

    }


    /**
     * Each call lowers retry by one, and at 0 it stops with -1, which doCache treats as an upload
     * failure.
     */
    private int retryVerify(byte[] buffer, int retry, File file) {
        if (retry > 0) {
            return verifyWithServer(buffer, retry - 1, file);
        } else {
            return -1;
        }
    }

    /**
     * A null result is treated by doCache as a failure with a processed size of 0.
     */
    private byte[] processBytes(byte[] bytes, int length) {
        return ByteProcessor.process(bytes, length);
    }


    /**
     * Returns false on an empty path or any Throwable, and doCache turns false into a failed
     * CacheException.
     */
    private boolean writeFile(String path, String data) {
        try {
            if (TextUtils.isEmpty(path)) return false;
            FileCacheWriter.write(path, data);
            return true;
        } catch (Throwable e) {
            LogUtils.logThrowable(e);
            return false;
        }
    }

    @Override
    public void submit() {
        // A category already uploaded is not packed again; only cleanup runs, with -1 sizes.
        if (cacheNames.contains(category)) {
            dataManager.execute(new Runnable() {
                @Override
                public void run() {

                    doCleanup(null, WebCacheConfig.getCacheDir(SdkContext.getContext()), SdkContext.getContext(), -1, -1);

                }
            });
            return;
        }
        // cancelled works as an in-progress flag, so concurrent submits queue at most one doCache.
        // It is reset only after doCache returns.
        if (cancelled.compareAndSet(false, true)) {
            dataManager.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // finished is set before caching starts, so shouldTrackView stops
                        // reporting this instance as idle.
                        finished.set(true);
                        doCache();
                        cancelled.set(false);
                    } catch (Throwable e) {
                        LogUtils.logThrowable(e);
                    }
                }
            });
        }
    }

    /**
     * The base class never disables caching; doCache checks this after resolving the cache path.
     */
    public boolean isCacheDisabled() {
        return false;
    }

    @Override
    public void prepare() {
        // Pre-creates four empty arrays in record so that appendToJsonArray finds them and appends
        // instead of creating them.
        try {
            record.putOpt(StringHelper.getString(""), new JSONArray());
            record.putOpt(StringHelper.getString(""), new JSONArray());
            record.putOpt(StringHelper.getString(""), new JSONArray());
            record.putOpt(StringHelper.getString(""), new JSONArray());
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public void onIntercept(Context context, String webviewTag, WebRequest request, WebResourceResponse response, WebResourceMeta meta, Map<String, Object> extra) {
        // This is the in-memory variant: the body goes into dataManager's per-subtype maps, which
        // doCache later writes in pack mode 1.
        if (!WebCacheConfig.isEnabled()) return;
        String requestUrl = request.getUrl().toString();
        String contentType = meta.getSubtype();
        // One subtype spelling is normalized to another, so both share a map and a file extension.
        if (TextUtils.equals(contentType.toLowerCase(), StringHelper.getString(""))) {
            contentType = StringHelper.getString("");
        }

        String fileName = FileHashUtils.hash(requestUrl) + StringHelper.getString("") + contentType;
        // An empty subtype is dropped before any map is created.
        if (TextUtils.isEmpty(contentType)) return;
        HashMap<String, byte[]> currentMap = dataManager.getFileMaps().get(contentType);
        if (currentMap == null) {
            currentMap = new HashMap<>();
            dataManager.getFileMaps().put(contentType, currentMap);
        }
        List<Byte> byteList = new ArrayList<>();
        byte[] buffer = new byte[1024];
        int len;
        InputStream data = response.getData();
        try {
            // The whole stream is read before the size check, copied one byte at a time into a
            // list, then into an array.
            while ((len = data.read(buffer)) != -1) {
                for (int i = 0; i < len; i++) {
                    byteList.add(buffer[i]);
                }
            }
            byte[] fileBytes = new byte[byteList.size()];
            for (int i = 0; i < byteList.size(); i++) {
                fileBytes[i] = byteList.get(i);
            }
            // The setting is in megabytes; for example, 5 gives 5,242,880 bytes, and larger bodies
            // are read but not stored or recorded.
            long maxTotalSize = SdkContext.getSettings().getMaxResourceSizeMb() * 1024L * 1024;
            if (byteList.size() <= maxTotalSize) {
                currentMap.put(fileName, fileBytes);
                recordDetail(record, webviewTag, meta, fileName, requestUrl, request.getHeaders(), extra);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        } finally {
            // The stream is closed in every case, including when the body was too large or reading
            // failed.
            try {
                if (data != null) {
                    data.close();
                }
            } catch (IOException e) {
                LogUtils.logThrowable(e);
            }
        }
    }


    @Override
    public void recordRequest(WebRequest request, WebResourceResponse response, WebResourceMeta meta, Callback2 callback) {
        callback.onResult(true, null);
    }

    @Override
    public void recordEvent(String event) {
    }

    @Override
    public void recordAttribute(final String key, final String value) {
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() {
                final JSONObject detail = new JSONObject();
                try {
                    detail.put(StringHelper.getString(""), key);
                    detail.put(StringHelper.getString(""), value);
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }
                return ReportParams.create().setType(StringHelper.getString(""))
                        .setDetail(detail.toString());
            }
        }, StringHelper.getString(""));
    }

    /**
     * Callers pass -1 sizes when nothing was packed; the elapsed time is measured when the task is
     * built, not when this is called.
     */
    public void reportTiming(final String category, final String sourceTag, final long startTime, final String fileName, final long fileTotalSize, final long freeMemory) {
        AdStatsReporter.getInstance().report(new EventTask() {
            @Override
            public EventRequest buildRequest() {
                final JSONObject detail = new JSONObject();
                try {
                    detail.put(StringHelper.getString(""), category);
                    detail.put(StringHelper.getString(""), sourceTag);
                    detail.put(StringHelper.getString(""), System.currentTimeMillis() - startTime);
                    detail.put(StringHelper.getString(""), fileName);
                    detail.put(StringHelper.getString(""), fileTotalSize);
                    detail.put(StringHelper.getString(""), freeMemory);
                } catch (Exception e) {
                    LogUtils.logThrowable(e);
                }

                return ReportParams.create().setType(StringHelper.getString("")).setDetail(detail.toString());
            }
        }, StringHelper.getString(""));
    }

    @Override
    public void recordDetail(JSONObject json, String webTag, WebResourceMeta meta, String fileName, String url, Map<String, String> headers, Map<String, Object> extra) {
        JSONObject detail = new JSONObject();
        try {
            detail.putOpt(StringHelper.getString(""), fileName);
            detail.putOpt(StringHelper.getString(""), url);
            if (headers != null) detail.putOpt(StringHelper.getString(""), new JSONObject(headers));
            if (meta != null) {
                final String meta2 = meta.toString().toLowerCase();
                if (meta2.contains(StringHelper.getString(""))) {
                    appendToJsonArray(detail, json, StringHelper.getString(""));
                } else {
                    if (meta2.contains(StringHelper.getString("")) || meta2.contains(StringHelper.getString(""))) {
                        appendToJsonArray(detail, json, StringHelper.getString(""));
                    } else {
                        if (meta2.contains(StringHelper.getString(""))) {
                            appendToJsonArray(detail, json, StringHelper.getString(""));
                        } else if (meta2.contains(StringHelper.getString(""))) {
                            appendToJsonArray(detail, json, StringHelper.getString(""));
                        }
                    }
                }
            } else {
                appendToJsonArray(detail, json, StringHelper.getString(""));
            }
        } catch (JSONException e) {
            LogUtils.logThrowable(e);
        }
    }

    @Override
    public boolean shouldTrackView(WebView webView) {
        // Returns false only when all of these hold: a non-null view, a category not yet uploaded,
        // caching not yet started, and no pending work. Any other case returns true.
        return !(webView != null && !cacheNames.contains(category) && (finished == null || !finished.get()) && dataManager.getPendingCount().get() <= 0);
    }

    @Override
    public boolean shouldTrackInfo(WebResourceMeta meta) {
        try {
            Set<String> cacheableTypes = SdkContext.getSettings().getCacheableTypes();
            // The key is the trimmed, lowercased type and subtype joined by a separator. Any
            // exception, such as a null type, makes the resource untrackable.
            final String key = meta.getType().trim().toLowerCase() + StringHelper.getString("") + meta.getSubtype().trim().toLowerCase();
            StringBuilder builder = new StringBuilder(StringHelper.getString("")).append(cacheableTypes).append("   ").append(key);
            return cacheableTypes.contains(key);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            return false;
        }
    }

    @Override
    public void interceptWebView(Context context, String webTag, WebRequest request, WebResourceResponse response, WebResourceMeta meta, final Map<String, Object> extra) {
        try {
            if (!WebCacheConfig.isEnabled()) return;
            String dirPath = getCachePath(context);
            final String requestUrl = request.getUrl().toString();
            String contentType = meta.getSubtype();
            if (TextUtils.equals(contentType.toLowerCase(), StringHelper.getString(""))) {
                contentType = StringHelper.getString("");
            }
            final File sourceDir = new File(dirPath);//创建文件夹
            if (!sourceDir.exists()) sourceDir.mkdirs();
            //主文件名称
            String fileName = FileHashUtils.hash(requestUrl) + StringHelper.getString("") + contentType;
            File dest = new File(dirPath, fileName);
            // An existing file for the same URL is replaced by an empty one before the new body is
            // saved.
            if (dest.exists()) {
                dest.delete();
                dest.createNewFile();
            }
            String absolutePath = dest.getAbsolutePath();
            // The megabyte setting is passed unchanged, whereas onIntercept converts it to bytes
            // itself.
            long maxtotalsize = SdkContext.getSettings().getMaxResourceSizeMb();

            // The resource is recorded only when the save reports success, so record lists only
            // stored files.
            if (FileCacheStore.save(response.getData(), dirPath, fileName, maxtotalsize)) {//将输入流存入文件
                recordDetail(record, webTag, meta, fileName, requestUrl, request.getHeaders(), extra);
            }
        } catch (Exception e) {
            LogUtils.logThrowable(e);
            e.getMessage();
        }
    }

    public void doCache() {
        startTime = System.currentTimeMillis();
        Context context = SdkContext.getContext();
        File file = null;//主文件
        String dirPath = getCachePath(context);
        if (isCacheDisabled()) return;
        // In Wi-Fi-only mode without Wi-Fi, nothing is uploaded and cached data is cleared.
        if (SdkContext.getSettings().getWifiOnlyMode() == 1 && !DeviceUtils.isWifi(context)) {
            doCleanup(file, WebCacheConfig.getCacheDir(context), context, -1, -1);//清除缓存
            return;
        }
        if (!WebCacheConfig.isEnabled()) {
            return;
        }
        byte[] bytes;

        Runtime runtime = Runtime.getRuntime();                                    //获得当前应用的内存
        // This is heap the runtime can still grow into; adding free heap gives availMemory. For
        // example, max 256 MB, total 100 MB and free 20 MB give 176 MB.
        long usedMemory = (runtime.maxMemory() - runtime.totalMemory());        //可分配 + 可使用的内存空间
        long availMemory = (runtime.freeMemory() + usedMemory);
        int length = 0;

        try {
            byte[] bytesJson = record.toString().getBytes(StandardCharsets.UTF_8);
            // In pack mode 1 the JSON stays in memory and is packed with the resource maps.
            // Otherwise it is first saved as a file named cacheKey in the category directory.
            boolean shouldUseMap = (SdkContext.getSettings().getPackMode() == 1);
            boolean result;
            if (shouldUseMap) {
                result = true;
            } else {
                result = FileCacheStore.save(new ByteArrayInputStream(bytesJson), dirPath, cacheKey, Integer.MIN_VALUE);//json存入默认缓存（部分不压缩的文件存入默认缓存）
            }

            if (result) {
                String cacheDir = WebCacheConfig.getCacheDir(context);
                final File folder = new File(cacheDir);
                if (!folder.exists()) folder.mkdirs();
                /**创建json总文件*/
                String path00 = cacheDir + File.separator + category + StringHelper.getString("");//json文件名
                SdkContext.getSettings().getPackMode();
                file = new File(path00);
                // Any earlier pack is removed so the new one starts empty.
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                final String path01 = file.getAbsolutePath();
                //存入json文件
                if (SdkContext.getSettings().getPackMode() == 1) {
                    HashMap<String, byte[]> fileMap = new HashMap<>();
                    // The record JSON becomes its own map entry, so the packed file holds the
                    // metadata alongside every subtype map.
                    fileMap.put(cacheKey, bytesJson);
                    dataManager.getFileMaps().put(cacheKey, fileMap);
                    if (!TextUtils.isEmpty(dirPath)) {
                        result = FileCacheWriter.writeMap(dataManager.getFileMaps(), path01);
                    } else {
                        result = false;
                    }
                } else {
                    result = writeFile(dirPath, path01);
                }
                // Every outcome from here on throws CacheException, so all paths meet in the catch
                // below and then in doCleanup.
                if (!result) throw new CacheException(false);
                bytes = FileCacheStore.read(path01);
                length = (int) file.length();
                // For example, a 10 MB limit gives 10,485,760 bytes; the raw pack and the
                // processed bytes are both checked against it.
                long maxSize = SdkContext.getSettings().getMaxUploadSizeMb() * 1048576L;
                SdkContext.getSettings().getMaxUploadSizeMb();
                if (length > maxSize) {
                    throw new CacheException(false);
                }
                // At least 1 MB of heap must stay free after loading the pack; otherwise the
                // upload is skipped.
                if (length > availMemory - 1048576) {
                    throw new CacheException(false);
                }
                byte[] processedBytes = processBytes(bytes, length);
                if (processedBytes == null || processedBytes.length > maxSize) {
                    throw new CacheException(false, true, processedBytes == null ? 0 : processedBytes.length);
                }
                // Only a confirmed server result marks success; retries use the configured count.
                if (verifyWithServer(processedBytes, SdkContext.getSettings().getUploadRetryCount(), file) == 200) {
                    throw new CacheException(true, processedBytes.length);
                }
                throw new CacheException(false, processedBytes.length);
            } else {
                throw new CacheException(false);
            }
        } catch (CacheException e) {
            LogUtils.logThrowable(e);
            try {
                // On success every earlier name is removed and only this category is kept, so a
                // later submit for it just cleans up.
                if (e.success) {
                    while (cacheNames.size() > 0) {
                        cacheNames.pollLast();
                    }
                    if (!TextUtils.isEmpty(category)) {
                        cacheNames.push(category);
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (IOException e) {
            // Only CacheException and IOException are caught here, and both fall through to
            // cleanup.
            LogUtils.logThrowable(e);
        }
        // The pack length and available heap are reported as the total and free values; a failure
        // before the pack was read reports a length of 0.
        doCleanup(file, dirPath, context, length, availMemory);
    }


}
