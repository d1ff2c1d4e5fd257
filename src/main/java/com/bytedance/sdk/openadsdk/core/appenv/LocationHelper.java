/*
 * Resolves a device location through a layered cache. It first uses an in-memory CachedLocation
 * valid for cacheExpiryMs, then a persisted JSON copy in SdkConfigStore, then a fresh value from
 * either the system LocationManager or the location in the SDK settings. resolveLocation, reached
 * through getLocation, is the entry point; system fetches run in the background through
 * persistLocation, which stores the result in the static fields and writes it back to the store.
 * lastAttemptTime limits refresh attempts to one per retryIntervalMs, and is set back to 0 when
 * persistLocation finishes. System reads use last-known locations with 1-second waits, plus a
 * one-shot update request removed after 30 seconds.
 */
package com.bytedance.sdk.openadsdk.core.appenv;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import app.download.core.StringHelper;

import com.bytedance.sdk.component.threadpool.NamedTask;
import com.bytedance.sdk.component.threadpool.PriorityFutureTask;
import com.bytedance.sdk.component.threadpool.TaskExecutor;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadUtils;
import com.bytedance.sdk.openadsdk.api.model.location.ConfigResponse;
import com.bytedance.sdk.openadsdk.api.model.location.LocationResponse;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkSettings2;
import com.bytedance.sdk.openadsdk.core.config.DeviceInfoReporter;
import com.bytedance.sdk.openadsdk.core.config.SdkConfigStore;
import com.bytedance.sdk.openadsdk.core.plugin.AdGuard;
import com.bytedance.sdk.openadsdk.core.plugin.TimedTask;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationHelper {

    /**
     * Volatile because background tasks write it while callers on other threads read it.
     */
    public static volatile CachedLocation cachedLocation;
    /**
     * 30 minutes, that is 1,800,000 ms.
     */
    public static long cacheExpiryMs = 30 * 60 * 1000L;
    public static volatile long lastLocationTime = 0; // 缓存位置的获取时间
    public static volatile long lastAttemptTime = 0; // 上次尝试刷新位置的时间
    /**
     * 60,000 ms between refresh attempts.
     */
    public static long retryIntervalMs = 60 * 1000L;

    /**
     * With lastLocationTime still 0, the difference is the whole current epoch time, so the cache
     * counts as expired.
     */
    public static boolean isCacheExpired() {
        return System.currentTimeMillis() - lastLocationTime > cacheExpiryMs;
    }

    /**
     * lastAttemptTime 0 makes this true, which is how persistLocation and the TimedTask callback
     * reopen retries.
     */
    public static boolean isRetryDue() {
        return System.currentTimeMillis() - lastAttemptTime > retryIntervalMs;
    }

    public static CachedLocation resolveLocation(boolean processConfig) {
        // Also returns early when no retry is due, even with a null or stale cache. Example: an
        // attempt at t=0 and a call at t=30 s return whatever is cached, possibly null, without
        // doing any work.
        if ((cachedLocation != null && !isCacheExpired()) || !isRetryDue()) {
            return cachedLocation;
        }

        // 拿持久化的
        String value = EncodeUtils.decode(SdkConfigStore.getInstance().getCachedStringIfFresh(StringHelper.getString(""), Integer.MAX_VALUE));
        // The persisted timestamp becomes lastLocationTime, so the stored age drives expiry.
        // Example: a copy saved 40 minutes ago loads but counts as expired, so the code goes on to
        // fetch unless processConfig is set.
        if (value != null) {
            try {
                JSONObject locationJson = new JSONObject(value);
                String lat = locationJson.optString(StringHelper.getString(""));
                String lng = locationJson.optString(StringHelper.getString(""));
                long locationNum = locationJson.optLong(StringHelper.getString(""));
                // Both coordinates must be non-empty; a Float parse failure is caught as a
                // Throwable and logged, leaving the previous cache in place.
                if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                    cachedLocation = new CachedLocation(Float.valueOf(lat), Float.valueOf(lng), locationNum);
                    lastLocationTime = locationNum;
                }

            } catch (Throwable t) {
                LogUtils.logError(t);
            }

            // With processConfig true the persisted result is returned even if expired or null,
            // and no fetch is made.
            if (processConfig) {
                return cachedLocation;
            }
        }

        if (cachedLocation != null && !isCacheExpired()) {
            return cachedLocation;
        }

        ConfigResponse config = SdkSettings2.getInstance().getLocationConfig();

        // In the settings branch the location is stamped with the current time, and
        // lastAttemptTime is not updated here.
        if (!config.useSystemLocation()) { // 不用系统服务
            LocationResponse locationConfig = config.getLocation();
            if (locationConfig != null) {
                lastLocationTime = System.currentTimeMillis();
                cachedLocation = new CachedLocation((float) locationConfig.getLatitude(), (float) locationConfig.getLongitude(), System.currentTimeMillis());
            }

            try {
                JSONObject locationObject = new JSONObject();
                // When neither the settings nor the cache gave a location, an empty JSON object is
                // still written.
                if (cachedLocation != null) {
                    locationObject.put(StringHelper.getString(""), Float.toString(cachedLocation.latitude));
                    locationObject.put(StringHelper.getString(""), Float.toString(cachedLocation.longitude));
                    locationObject.put(StringHelper.getString(""), cachedLocation.timestamp);
                }

                String locationString = locationObject.toString();
                // The plain JSON and its encoded form are stored under two separate keys.
                String locationHash = EncodeUtils.encode(locationString);
                SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), locationString);
                SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), locationHash);
            } catch (Exception e) {
                LogUtils.logError(e);
            }

            return cachedLocation;
        }

        // Both times are set before the background fetch starts. Until it ends, the retry gate is
        // closed and an older cached value counts as fresh for another 30 minutes.
        lastLocationTime = System.currentTimeMillis();
        lastAttemptTime = System.currentTimeMillis();
        if (AdGuard.isDeferred()) {
            // Runs refreshLocation through a TimedTask with a 5-second timeout; its callback sets
            // lastAttemptTime to 0 so a later call may retry.
            new TimedTask(StringHelper.getString("")).setTimeoutSeconds(5).setCallback(new Runnable() {
                @Override
                public void run() {
                    lastAttemptTime = 0; // 下次进行重试
                }
            }).start(new Runnable() {
                @Override
                public void run() {
                    refreshLocation();
                }
            });
        } else {
            persistLocation();
        }

        // The background fetch has not updated the cache yet, so this is the value from before the
        // refresh.
        return cachedLocation;
    }

    /**
     * The next few methods are thin wrappers that keep call sites stable: refresh, update request,
     * listener removal and location check.
     */
    public static void refreshLocation() {
        persistLocation();
    }

    public static void requestLocationUpdates(Context context, LocationManager lm) {
        requestSingleUpdate(context, lm);
    }

    /**
     * Any exception from getSystemService gives null; callers check for null before use.
     */
    public static LocationManager getLocationManager(Context context) {
        LocationManager manager = null;

        try {
            manager = (LocationManager) context.getSystemService(StringHelper.getString(""));
        } catch (Exception ignored) {
            // 不用处理
        }

        return manager;
    }

    public static void unregisterListener(LocationManager manager, LocationListener listener) {
        stopLocationUpdates(manager, listener);
    }

    public static boolean checkLocation(Location location) {
        return isUsableLocation(location);
    }

    /**
     * Registers a one-shot listener that removes itself after its first fix, and a main-thread
     * timer removes it after 30 s if no fix arrives. It uses Looper.myLooper(), so it is posted to
     * the main handler from fetchLocation.
     */
    public static void requestSingleUpdate(Context context, LocationManager lm) {
        if (context == null || lm == null) {
            return;
        }

        // 定位逻辑
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    checkLocation(location);
                }

                unregisterListener(lm, this);
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
                // 不做任何处理
            }

            @Override
            public void onProviderEnabled(String s) {
                // 不做任何处理
            }

            @Override
            public void onProviderDisabled(String s) {
                // 不做任何处理
            }
        };
        try {
            String provider = getEnabledProvider(lm);
            // No enabled provider means no request is made and no timer is set.
            if (TextUtils.isEmpty(provider)) {
                return;
            }

            lm.requestSingleUpdate(StringHelper.getString(""), listener, Looper.myLooper());
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    unregisterListener(lm, listener);
                }
            }, 30 * 1000L);
        } catch (Throwable t) {
            if (LogUtils.isDebug()) {
                LogUtils.logError(t);
            }

            // On any failure, such as a SecurityException when location permission is missing, the
            // listener is removed straight away.
            stopLocationUpdates(lm, listener);
        }
    }

    /**
     * Null arguments do nothing; removal errors are logged only in debug builds.
     */
    public static void stopLocationUpdates(LocationManager lm, LocationListener listener) {
        if (lm != null && listener != null) {
            try {
                lm.removeUpdates(listener);
            } catch (Throwable t) {
                if (LogUtils.isDebug()) {
                    LogUtils.logError(t);
                }
            }
        }
    }

    /**
     * Returns the first of three providers that is enabled, checked in fixed order, or null if
     * none is.
     */
    public static String getEnabledProvider(LocationManager lm) {
        if (lm.isProviderEnabled(StringHelper.getString(""))) {
            return StringHelper.getString("");
        } else if (lm.isProviderEnabled(StringHelper.getString(""))) {
            return StringHelper.getString("");
        } else if (lm.isProviderEnabled(StringHelper.getString(""))) {
            return StringHelper.getString("");
        }

        return null;
    }

    /**
     * Returns the first non-null last-known fix in fixed provider order, not the newest of the
     * three. Each read may wait up to 1 s, so the worst case is about 3 s.
     */
    public static Location getBestLocation(LocationManager lm) {
        Location newestLocation = null;

        newestLocation = fetchLastKnownLocation(lm, StringHelper.getString(""));
        if (newestLocation != null) {
            return newestLocation;
        }

        newestLocation = fetchLastKnownLocation(lm, StringHelper.getString(""));
        if (newestLocation != null) {
            return newestLocation;
        }

        newestLocation = fetchLastKnownLocation(lm, StringHelper.getString(""));
        return newestLocation;
    }

    /**
     * In the system branch the fix is stamped with the current time rather than its own fix time,
     * and a fresh single update is requested on the main thread.
     */
    public static CachedLocation fetchLocation(Context context) {
        ConfigResponse config = SdkSettings2.getInstance().getLocationConfig();

        if (config.useSystemLocation()) { // 用系统服务
            CachedLocation cachedLocation = null;
            LocationManager lm = getLocationManager(context);
            if (lm != null) {
                try {
                    Location newestLocation = getBestLocation(lm);
                    if (newestLocation != null && isUsableLocation(newestLocation)) {
                        cachedLocation = new CachedLocation((float) newestLocation.getLatitude(),
                                (float) newestLocation.getLongitude(), System.currentTimeMillis());
                    }

                    // 请求一次定位更新，30秒后取消监听
                    ThreadUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            requestLocationUpdates(context, lm);
                        }
                    });
                } catch (Throwable t) {
                    if (LogUtils.isDebug()) {
                        LogUtils.logError(t);
                    }
                }
            }
            return cachedLocation;
        } else {
            try {
                LocationResponse locationConfig = fetchRemoteLocation();
                if (locationConfig != null) {
                    // The settings location is read through fetchRemoteLocation with a 1-second
                    // limit; a timeout or error falls through to null.
                    return new CachedLocation(Double.valueOf(locationConfig.getLatitude()).floatValue(), Double.valueOf(locationConfig.getLongitude()).floatValue(), System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
                // ExecutionException & TimeoutException
            }
        }

        return null;
    }

    /**
     * A coordinate of exactly 0.0 on either axis is rejected; for example (0.0, 12.3) is not
     * usable.
     */
    public static boolean isUsableLocation(Location location) {
        return location.getLatitude() != 0.0 && location.getLongitude() != 0.0;
    }

    /**
     * Runs getLastKnownLocation on the task pool and waits at most one second; a timeout, a
     * SecurityException or any other failure gives null.
     */
    public static Location fetchLastKnownLocation(LocationManager lm, String provider) {
        try {
            PriorityFutureTask<Location> task = new PriorityFutureTask<>(new LastKnownLocationTask(lm, provider), 1, 2);
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    task.run();
                }
            });
            return task.get(1, TimeUnit.SECONDS);
        } catch (Throwable ignored) {
            // ExecutionException & TimeoutException
            return null;
        }
    }

    /**
     * Same 1-second wait pattern as fetchLastKnownLocation, applied to the settings location.
     */
    public static LocationResponse fetchRemoteLocation() {
        try {
            PriorityFutureTask<LocationResponse> task = new PriorityFutureTask<>(new ProviderLocationTask(), 1, 2);
            TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
                @Override
                public void run() {
                    task.run();
                }
            });
            return task.get(1, TimeUnit.SECONDS);
        } catch (Throwable ignored) {
            // ExecutionException & TimeoutException
            return null;
        }
    }

    /**
     * processConfig is true while DeviceInfoReporter says its data is not expired, which limits
     * resolveLocation to cached and persisted values.
     */
    public static CachedLocation getLocation() {
        return resolveLocation(!DeviceInfoReporter.isExpired());
    }

    public static class LastKnownLocationTask implements Callable<Location> {
        public LocationManager locationManager;
        public String provider;

        public LastKnownLocationTask(LocationManager lm, String provider) {
            this.locationManager = lm;
            this.provider = provider;
        }

        @Override
        public Location call() {
            long startTime = System.currentTimeMillis();
            Location newestLocation = locationManager.getLastKnownLocation(provider);
            long endTime = System.currentTimeMillis();
            return newestLocation;
        }
    }

    public static class ProviderLocationTask implements Callable<LocationResponse> {
        private ProviderLocationTask() {
        }

        @Override
        public LocationResponse call() {
            return SdkSettings2.getInstance().getLocationConfig().getLocation();
        }
    }

    /**
     * Runs in the background. lastAttemptTime is set back to 0 whatever the result, a null fetch
     * leaves the cache unchanged, and a result is written in the same JSON form that
     * resolveLocation reads.
     */
    public static void persistLocation() {
        TaskExecutor.execute(new NamedTask(StringHelper.getString("")) {
            @Override
            public void run() {
                CachedLocation loadedLocation = loadLocation(SdkContext.getContext());
                setLastAttemptTime(0);
                if (loadedLocation == null) {
                    return;
                }
                setCachedLocation(loadedLocation);

                try {
                    JSONObject locationObject = new JSONObject();
                    locationObject.put(StringHelper.getString(""), Float.toString(loadedLocation.latitude));
                    locationObject.put(StringHelper.getString(""), Float.toString(loadedLocation.longitude));
                    locationObject.put(StringHelper.getString(""), loadedLocation.timestamp);
                    String locationString = locationObject.toString();
                    String locationHash = EncodeUtils.encode(locationString);
                    SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), locationString);
                    SdkConfigStore.getInstance().putTimedString(StringHelper.getString(""), locationHash);
                } catch (JSONException e) {
                    LogUtils.logError(e);
                }
            }
        });
    }

    public static CachedLocation loadLocation(Context context) {
        return fetchLocation(context);
    }

    /**
     * Each setter returns the value it stored so the caller can chain it.
     */
    public static CachedLocation setCachedLocation(CachedLocation cachedLocation) {
        LocationHelper.cachedLocation = cachedLocation;
        return cachedLocation;
    }

    public static long setLastAttemptTime(long lastAttemptTime) {
        LocationHelper.lastAttemptTime = lastAttemptTime;
        return lastAttemptTime;
    }
}
