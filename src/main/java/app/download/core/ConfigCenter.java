package app.download.core;

import android.content.Context;
import android.os.HandlerThread;

import java.util.HashMap;

/**
 * The configs that the app fetches from its server and refreshes on a timer, by key.
 */
public final class ConfigCenter {

    public interface Listener {
        /** refreshType 0: new data; else the fetch or parse failed. */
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
    /** The thread that the config entries load, fetch and refresh on. */
    public final HandlerThread executor = new HandlerThread("config_center");

    private ConfigCenter() {
        executor.start();
    }

    public static ConfigCenter getInstance() {
        return instance;
    }

    public synchronized ConfigEntry getEntry(String key) {
        return entries.get(key);
    }
}
