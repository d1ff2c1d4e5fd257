package app.download.core;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A config entry kept in SharedPreferences: the saved bytes (or the loader's default) at once, then fetched
 * again once they are older than the cache duration, and every update interval after that.
 */
public final class DefaultConfigEntry extends ConfigEntry {
    static final String STORE = "config_center";

    public final String key;
    public final ScheduledExecutorService executor;
    public ConfigCenter.Options options;
    public volatile Tag data;

    public DefaultConfigEntry(String key, ScheduledExecutorService executor, ConfigCenter.Options options) {
        this.key = key;
        this.executor = executor;
        this.options = options;
    }

    @Override
    public Tag getData() {
        return data;
    }

    @Override
    public ConfigCenter.Options getOptions() {
        return options;
    }

    @Override
    public void update(ConfigCenter.Options options) {
        this.options = options;
    }

    SharedPreferences store() {
        return options.getContext().getSharedPreferences(STORE, 0);
    }

    @Override
    public void load() {
        SharedPreferences store = store();
        String saved = store.getString(key + ".data", null);
        long savedAt = store.getLong(key + ".time", 0L);
        if (saved != null) {
            data = options.loader.parse(Base64.decode(saved, Base64.NO_WRAP));
        }
        if (data == null) {
            data = options.loader.loadDefault();
        }
        long age = System.currentTimeMillis() - savedAt;
        long delay = saved == null || age >= options.cacheDuration ? 0L : options.cacheDuration - age;
        executor.schedule(this::refresh, delay, TimeUnit.MILLISECONDS);
    }

    void refresh() {
        byte[] bytes = options.fetcher == null ? null : options.fetcher.fetch(options.url);
        Tag parsed = bytes == null ? null : options.loader.parse(bytes);
        if (parsed != null) {
            data = parsed;
            store().edit().putString(key + ".data", Base64.encodeToString(bytes, Base64.NO_WRAP))
                    .putLong(key + ".time", System.currentTimeMillis()).apply();
        }
        if (options.listener != null) {
            options.listener.onRefreshed(parsed != null ? 0 : bytes == null ? 1 : 2, key);
        }
        if (options.updateInterval > 0) {
            executor.schedule(this::refresh, options.updateInterval, TimeUnit.MILLISECONDS);
        }
    }
}
