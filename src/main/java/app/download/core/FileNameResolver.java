/*
 * Derives and caches download file names from URLs in two concurrent maps. parseFileName accepts a
 * URL only when its scheme and last path segment match strings from StringHelper, and records url
 * to segment in fileNameByUrl. computeFileName appends the model's key suffix, passes the result
 * through an.u and records url to that value in urlByFileName. lookupFileName lets a URL with the
 * same last segment as a stored one reuse the stored URL's value. One shared instance lives in
 * ResolverHolder.
 */
package app.download.core;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.mq;
import com.ss.android.socialbase.downloader.e.an;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileNameResolver {

    public final ConcurrentHashMap<String, String> fileNameByUrl = new ConcurrentHashMap<>();

    public final ConcurrentHashMap<String, String> urlByFileName = new ConcurrentHashMap<>();

    /**
     * Returns null when the scheme or suffix does not match. It also returns null when the URI has
     * no path segment: calling endsWith on a null segment throws, and the catch turns that into
     * null. A match is cached here even if computeFileName is never called.
     */
    public final String parseFileName(String url) {
        try {
            Uri urlUri = Uri.parse(url);
            String scheme = urlUri.getScheme();
            String fileName = urlUri.getLastPathSegment();
            if (TextUtils.equals(StringHelper.getString(""), scheme) && fileName.endsWith(StringHelper.getString(""))) {
                fileNameByUrl.put(url, fileName);
                return fileName;
            }
            return null;
        } catch (Exception e) {
            mq.d(e);
            return null;
        }
    }

    public String computeFileName(DownloadModel info) {
        String fileName = parseFileName(info.getUrl());
        if (fileName != null && !TextUtils.isEmpty(fileName)) {
            String newFileName = an.u(new StringBuilder(fileName).append(info.getKeySuffix()).toString());
            urlByFileName.put(info.getUrl(), newFileName);
            return newFileName;
        }
        return null;
    }

    /**
     * Only keys already present in urlByFileName go further; anything else returns null.
     * parseFileName(key) itself records the key in fileNameByUrl, so the scan can match the key's
     * own entry. Which same-segment URL is met first is not fixed, because ConcurrentHashMap has
     * no set iteration order. Example: if b/x.apk is a key and a/x.apk maps to V, meeting a/x.apk
     * first stores and returns V for b/x.apk.
     */
    public String lookupFileName(String key) {
        if (TextUtils.isEmpty(key) || urlByFileName.isEmpty()
                || !urlByFileName.containsKey(key)) {
            return null;
        }
        String fileName = parseFileName(key);
        if (fileName != null && fileNameByUrl.containsValue(fileName)) {
            for (Map.Entry<String, String> entry : fileNameByUrl.entrySet()) {
                if (TextUtils.equals(entry.getValue(), fileName)) {
                    String result = urlByFileName.get(entry.getKey());
                    urlByFileName.put(key, result);
                    if (!fileNameByUrl.containsKey(key)) {
                        fileNameByUrl.put(key, fileName);
                    }
                    return result;
                }
            }
        }
        return urlByFileName.get(key);
    }

    /**
     * The second argument becomes the map key and the first its value. An existing entry for value
     * is never replaced, and a null or empty argument makes the call do nothing.
     */
    public void registerAlias(String key, String value) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)
                && !urlByFileName.containsKey(value)) {
            urlByFileName.put(value, key);
        }
    }

    /**
     * Holds the shared resolver, created when ResolverHolder is first initialized.
     */
    public static class ResolverHolder {
        public static FileNameResolver INSTANCE = new FileNameResolver();
    }
}
