/*
 * Lazily created singleton that maps URLs to Marker2 callbacks and counts registrations per URL.
 * release removes both the callback and the count for the URL string returned by tc() on a
 * download object.
 */
package app.download.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DelayCallbackRegistry {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built registry.
     */
    public static volatile DelayCallbackRegistry instance;
    public final Map<String, Marker2> callbacks = new ConcurrentHashMap<>();
    public HashMap<String, Integer> countByUrl;

    public static DelayCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (DelayCallbackRegistry.class) {
                if (instance == null) {
                    instance = new DelayCallbackRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * An empty or null url, or a null callback, is ignored. A repeated url replaces the earlier
     * callback but still raises its count, so two registrations give a count of 2.
     */
    public synchronized void register(String url, Marker2 callback) {
        if (TextUtils.isEmpty(url) || callback == null) {
            return;
        }
        callbacks.put(url, callback);
        // countByUrl is created on the first registration, so release has to handle a null map.
        if (countByUrl == null) {
            countByUrl = new HashMap<>();
        }
        Integer count = countByUrl.get(url);
        countByUrl.put(url, count == null ? 1 : count + 1);
    }

    public static void release(com.ss.android.socialbase.downloader.h.b info) {
        if (info == null) {
            return;
        }
        DelayCallbackRegistry registry = getInstance();
        String url = info.tc();
        // Locks the same registry monitor that the synchronized register uses, so a removal and a
        // registration never interleave.
        synchronized (registry) {
            if (!TextUtils.isEmpty(url)) {
                registry.callbacks.remove(url);
                if (registry.countByUrl != null) {
                    registry.countByUrl.remove(url);
                }
            }
        }
    }
}
