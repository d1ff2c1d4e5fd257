/*
 * Serves WebView requests from the files of an unpacked offline package, or returns null so the
 * page loads from the network. interceptRequest calls loadResourceInfo, which first tries the host
 * bound to the package's packageId and the in-memory resourceCache. On a miss it reads the
 * package's JSON index, caches one OfflineResourceInfo per relative path, binds the parsed host to
 * the packageId and looks the URL up again. Both maps are static and concurrent, so every caller
 * shares them for the life of the process. Each failure writes a reason into loadResult.msg, and a
 * hit is turned into a response over a buffered stream of the local file.
 */
package com.kwad.sdk.core.webview.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.model.OfflineResourceInfo;
import com.kwad.sdk.core.webview.offline.storage.LoadStatReporter;
import com.kwad.sdk.core.webview.offline.storage.MimeValidator;
import com.kwad.sdk.core.webview.offline.storage.WebCacheStorage;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.g.model.ApkPackageInfo;
import com.kwad.sdk.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

/**
 * 离线资源拦截：命中 host + path 后从离线包目录读取本地文件并返回给 WebView。
 */
public final class OfflineResourceLoader {
    /** 离线资源信息缓存：路径 hash -> OfflineResourceInfo. */
    public static final Map<String, OfflineResourceInfo> resourceCache = new ConcurrentHashMap<>();
    /** 场景到 host 的绑定关系：sceneId -> host. */
    public static final Map<String, String> hostBySceneId = new ConcurrentHashMap<>();

    /**
     * 尝试拦截请求：从离线包目录读取本地文件并返回；未命中返回 null。
     */
    @Nullable
    public static WebResourceResponse interceptRequest(
            Context context, String url, ApkPackageInfo apkPackageInfo, LoadStatReporter.LoadResult loadResult, boolean isDebug) {
        OfflineResourceInfo offlineResourceInfo = null;
        try {
            offlineResourceInfo = loadResourceInfo(context, apkPackageInfo, url, loadResult);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            loadResult.msg = StringHelper.getString("") + Log.getStackTraceString(e);
        }
        if (offlineResourceInfo == null) {
            // 未命中离线包资源
            logMessage(isDebug, loadResult.msg);

            // A reason already set by loadResourceInfo is kept; a fixed message is used only when
            // none was set, so a miss always carries a non-empty msg.
            if (TextUtils.isEmpty(loadResult.msg)) {
                loadResult.msg = StringHelper.getString("");
            }
            return null;
        }

        // 获取到了离线包资源
        if (TextUtils.isEmpty(offlineResourceInfo.localPath)) {
            logMessage(isDebug, StringHelper.getString("") + url + StringHelper.getString(""));
            loadResult.msg = StringHelper.getString("");
            return null;
        }

        // Only MIME types that MimeValidator accepts are served; an entry whose type could not be
        // found from the index or the file extension is rejected here.
        if (!MimeValidator.isValidMime(offlineResourceInfo.mimeType)) {
            logMessage(isDebug, StringHelper.getString("") +
                    offlineResourceInfo.mimeType + StringHelper.getString(""));
            loadResult.msg = StringHelper.getString("") +
                    offlineResourceInfo.mimeType + StringHelper.getString("");

            return null;
        }

        // A null result means the file could not be opened, and it is handled below. On success
        // the stream is not closed here, because the returned WebResourceResponse reads from it.
        BufferedInputStream inputStream = FileUtils.openBufferedStream(offlineResourceInfo.localPath);

        if (inputStream == null) {
            logMessage(isDebug, StringHelper.getString("") + url + StringHelper.getString(""));

            loadResult.msg = StringHelper.getString("") +
                    offlineResourceInfo.localPath;
            return null;
        }

        return buildResponse(inputStream, offlineResourceInfo);
    }

    /**
     * Builds the response from the cached entry: status and MIME type come from the index, and the
     * header map is filled in the instance initializer of an anonymous HashMap subclass. It mixes
     * the three stored header values, the MIME type and one fixed value.
     */
    public static WebResourceResponse buildResponse(InputStream inputStream, OfflineResourceInfo resourceInfo) {
        String originMimeType = resourceInfo.mimeType;
        Map<String, String> responseHeaders = new HashMap<String, String>() {
            {
                put(StringHelper.getString(""), resourceInfo.headers.firstHeader);
                put(UiStringHelper.putHashMapEntry("", this, StringHelper.getString(""), ""),
                        resourceInfo.headers.secondHeader);
                put(StringHelper.getString(""), originMimeType);
                put(StringHelper.getString(""), resourceInfo.headers.thirdHeader);
                put(StringHelper.getString(""), StringHelper.getString(""));
            }
        };

        // The platform constructor rejects status codes outside 100–299 and 400–599, so
        // resourceInfo.status must come from the index within those ranges.
        return new WebResourceResponse(
                resourceInfo.mimeType,
                "",
                resourceInfo.status,
                StringHelper.getString(""),
                responseHeaders,
                inputStream
        );
    }

    /** 根据 packageInfo + 请求 URL 定位离线资源信息。 */
    public static OfflineResourceInfo loadResourceInfo(Context context, ApkPackageInfo apkPackageInfo,
                                                       String url, LoadStatReporter.LoadResult loadResult)
            throws IOException, JSONException {

        InputStreamReader inputStreamReader = null;
        FileInputStream inputStream = null;
        OfflineResourceInfo resourceInfo = null;
        try {
            // A packageId seen before has a host bound to it, which allows a cache lookup without
            // touching the disk.
            String host = getBoundHost(apkPackageInfo.packageId);

            if (!TextUtils.isEmpty(host)) {
                String cacheKey = buildCacheKey(host, url);
                resourceInfo = getResourceInfo(cacheKey);
            }

            if (resourceInfo != null) {
                return resourceInfo;
            }

            // This path points to the package's JSON index file, not to a directory; a null result
            // means the storage root could not be resolved.
            String dirPath = WebCacheStorage.getDirPathNoSlash(context, apkPackageInfo.filePath);
            if (dirPath == null) {
                loadResult.msg = StringHelper.getString("");
                return null;
            }

            File infoFile = new File(dirPath);

            if (!infoFile.exists()) {
                loadResult.msg = StringHelper.getString("") + dirPath;

                return null;
            }

            inputStream = new FileInputStream(infoFile);

            inputStreamReader = new InputStreamReader(inputStream);

            String fileInfo = StreamUtils.readText(inputStreamReader);

            if (TextUtils.isEmpty(fileInfo)) {
                loadResult.msg = StringHelper.getString("");
                return null;
            }
            // Each top-level key is a file path relative to the package directory, and its value
            // holds that file's metadata. If a value is not an object, getJSONObject throws and
            // the whole load fails.
            JSONObject jsonObject = new JSONObject(fileInfo);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String relativePath = iterator.next();
                JSONObject fileInfoJson = jsonObject.getJSONObject(relativePath);
                OfflineResourceInfo offlineResourceInfo = new OfflineResourceInfo();
                offlineResourceInfo.parseJson(fileInfoJson);

                // The host comes from a URI built from a fixed prefix plus the relative path, so
                // the relative path's leading part decides the host.
                offlineResourceInfo.host = Uri.parse(StringHelper.getString("") + relativePath).getHost();

                // The local file path is the package's directory under the storage root, joined
                // with the relative path.
                offlineResourceInfo.localPath = WebCacheStorage.getSubDirPath(
                        context, apkPackageInfo.filePath) + StringHelper.getString("") + relativePath;

                // When the index gives no MIME type, the JDK guesses one from the file extension.
                // The guess can still be null for unknown extensions.
                if (TextUtils.isEmpty(offlineResourceInfo.mimeType)) {
                    offlineResourceInfo.mimeType = URLConnection.getFileNameMap().getContentTypeFor(
                            offlineResourceInfo.localPath);
                }
                // host is overwritten on every entry, so the host bound below is the one from the
                // last entry iterated.
                host = offlineResourceInfo.host;
                // Every entry is cached, not just the requested one, so later requests for other
                // files of the same package skip the file read.
                cacheResourceInfo(relativePath, offlineResourceInfo);
            }

            bindHostToScene(apkPackageInfo.packageId, host);

            // The URL may still not belong to the package; the result is then null and
            // interceptRequest reports a miss.
            String cacheKey = buildCacheKey(host, url);
            resourceInfo = getResourceInfo(cacheKey);
            return resourceInfo;
        } finally {
            // Closed on every exit path, including the early returns and any exception thrown by
            // the parsing.
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(inputStreamReader);
        }
    }

    /** 缓存离线资源信息，后续请求可直接命中。 */
    public static void cacheResourceInfo(String relativePath, OfflineResourceInfo offlineResourceInfo) {
        // The key is the string form of the path's hashCode, so two different paths with equal
        // hashes overwrite each other.
        resourceCache.put(String.valueOf(relativePath.hashCode()), offlineResourceInfo);
    }

    /** 构建资源缓存的键：host + path。 */
    public static String buildCacheKey(String host, String url) {
        String path = Uri.parse(url).getPath();
        return UiStringHelper.newBuilderWithString(host).append(path).toString();
    }

    /** 绑定 packageId 与 host，后续同场景请求可快速定位。 */
    public static void bindHostToScene(String packageId, String host) {
        // An empty host or packageId leaves any earlier binding in place.
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(packageId)) {
            return;
        }
        hostBySceneId.put(packageId, host);
    }

    /**
     * Writes the message only when isDebug is false; with isDebug true it is dropped.
     */
    public static void logMessage(boolean isDebug, String message) {
        if (isDebug) {
            return;
        }
        Logger2.d(StringHelper.getString(""), message);
    }

    /**
     * Hashes the key the same way as cacheResourceInfo, so a hit requires the cache key string to
     * equal a stored relative path.
     */
    public static OfflineResourceInfo getResourceInfo(String cacheKey) {
        return resourceCache.get(String.valueOf(cacheKey.hashCode()));
    }

    /** 获取场景对应的 host。 */
    public static String getBoundHost(String packageId) {
        // Returns null for a packageId that has never been bound.
        return hostBySceneId.get(packageId);
    }
}
