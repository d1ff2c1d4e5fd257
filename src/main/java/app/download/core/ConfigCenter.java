/*
 * Process-wide singleton that keeps config entries by key and owns one background HandlerThread.
 * The thread starts in the private constructor when the class loads, so it runs for the life of
 * the process. Options gathers the inputs for one config: URL, cache duration, update interval,
 * context, fetcher, loader and refresh listener.
 */
package app.download.core;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;

public final class ConfigCenter {

    public interface Listener {
        // refreshType 0: new data; else the fetch or parse failed
        void onRefreshed(int refreshType, String msg);
    }

    public static final class Options {
        public long cacheDuration;
        public long updateInterval;
        public String url;
        public Context context;
        public ConfigDataFetcher fetcher;
        public ConfigLoader<?> loader;
        public Listener listener;

        public Context getContext() {
            return context;
        }
    }

    public static final ConfigCenter instance = new ConfigCenter();

    public final HashMap<String, ConfigEntry> entries = new HashMap<>();
    /**
     * Created and started with the singleton, so it exists before any entry is looked up.
     */
    public final HandlerThread executor = new HandlerThread(StringHelper.getString(""));

    private ConfigCenter() {
        executor.start();
    }

    public static ConfigCenter getInstance() {
        return instance;
    }

    /**
     * Synchronized on the instance and returns null for an unknown key; entries is a plain
     * HashMap, so any other access to it needs the same lock.
     */
    public synchronized ConfigEntry getEntry(String key) {
        return entries.get(key);
    }
}
