/*
 * Returns a per-package cache key built from the app's versionCode. The key is cached in a
 * concurrent map, so each package name maps to one key for the life of the process.
 */
package app.download.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class PackageVersionProvider {
    public static final String logTag = StringHelper.getString("");
    public static final ConcurrentMap<String, CacheKey2> versionCache = new ConcurrentHashMap();

    @NonNull
    public static CacheKey2 getPackageVersion(@NonNull Context context) {
        String packageName = context.getPackageName();
        CacheKey2 cacheKey = versionCache.get(packageName);
        if (cacheKey == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(logTag, StringHelper.getString("") + context.getPackageName(), e);
            }
            // If the package info cannot be read, a random UUID is used instead, so the key is
            // unique to this process.
            String valueOf = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            cacheKey = new VersionKey(valueOf);
            // putIfAbsent settles races: if another thread stored a key first, that key is
            // returned and this one is discarded, so all callers share one instance.
            CacheKey2 putIfAbsent = versionCache.putIfAbsent(packageName, cacheKey);
            if (putIfAbsent != null) {
                return putIfAbsent;
            }
            return cacheKey;
        }
        return cacheKey;
    }
}
