/*
 * Keeps one parsed object of type T in memory, backed by SharedPreferences, and refreshes it from
 * a remote source on a HandlerThread. The constructor posts setup to that thread: it creates the
 * PrefsStore, then loadCachedData restores the stored value or the loader's default. load() then
 * schedules refreshTask. That task fetches only when the saved timestamp is older than maxAge,
 * stores the new data and timestamp, reports the outcome and reposts itself after updateInterval.
 * Setup is posted first on the same handler, so refreshTask finds storage and cacheStore already
 * set.
 */
package app.download.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

public class CachedDataLoader<T extends Tag> extends ConfigEntry {
    public T cachedData;
    public ConfigCenter.Options config;
    public String keyPrefix = StringHelper.getString("");
    public String keySuffix = StringHelper.getString("");
    public String name;
    public PrefsStore<T> storage;
    public Handler handler;
    public HandlerThread thread;
    /**
     * Runs on the handler thread. A missing or unparsable timestamp counts as 0, which makes the
     * age equal to the current epoch time. Example: with maxAge 3600000 and a save 1800000 ms ago,
     * 1800000 is not greater, so the task only reschedules.
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            CacheTimestamp stamp = CachedDataLoader.this.cacheStore;
            long now = System.currentTimeMillis();
            PrefStore store = stamp.store;
            String key = stamp.key;
            long lastUpdate = 0L;
            if (store.contains(key)) {
                try {
                    String saved = store.config.decodeValue(store.prefs.getString(store.config.encodeKey(key), ""));
                    if (saved != null) {
                        lastUpdate = Long.parseLong(saved);
                    }
                } catch (Exception e) {
                }
            }
            // refresh only once the stored timestamp is older than the allowed age
            if (now - lastUpdate > stamp.maxAge) {
                ConfigCenter.Options config = CachedDataLoader.this.config;
                byte[] bytes = config.fetcher.fetch(config.url);
                // Outcome codes sent to the listener: 0 when parsing produced data, 2 when bytes
                // arrived but parse returned null, and 1 (below) when the fetch returned null or
                // no bytes.
                if (bytes != null && bytes.length > 0) {
                    T result = (T) CachedDataLoader.this.config.loader.parse(bytes);
                    if (result != null) {
                        CachedDataLoader.this.cachedData = result;
                        // The timestamp is written only after a successful parse, so a failed
                        // parse keeps the old time and the next run tries again.
                        CachedDataLoader.this.storage.save(result);
                        CacheTimestamp updated = CachedDataLoader.this.cacheStore;
                        long updateTime = System.currentTimeMillis();
                        PrefStore updatedStore = updated.store;
                        SharedPreferences.Editor editor = updatedStore.prefs.edit();
                        editor.putString(updatedStore.config.encodeKey(updated.key), updatedStore.config.encodeValue(Long.toString(updateTime)));
                        editor.apply();
                    }
                    ConfigCenter.Listener callback = CachedDataLoader.this.config.listener;
                    if (callback != null) {
                        if (result != null) {
                            callback.onRefreshed(0, CachedDataLoader.this.name);
                        } else {
                            callback.onRefreshed(2, StringHelper.concat("", new StringBuilder(CachedDataLoader.this.name)));
                        }
                    }
                } else {
                    ConfigCenter.Listener callback = CachedDataLoader.this.config.listener;
                    if (callback != null) {
                        callback.onRefreshed(1, StringHelper.concat("", new StringBuilder(CachedDataLoader.this.name)));
                    }
                }
            }
            // Removing before reposting keeps at most one pending copy of this task on the
            // handler, even if load() is called more than once.
            CachedDataLoader.this.handler.removeCallbacks(this);
            CachedDataLoader.this.handler.postDelayed(this, CachedDataLoader.this.config.updateInterval);
        }
    };
    public CacheTimestamp cacheStore;
    public ListenerRegistry.Listener listener = new LoaderCallback();

    /**
     * The handler is bound to the given thread's looper, so storage setup and every later refresh
     * run there, in the order they were posted.
     */
    public CachedDataLoader(String name, HandlerThread handlerThread, ConfigCenter.Options config) {
        this.name = name;
        this.thread = handlerThread;
        this.config = config;
        if (this.handler == null) {
            this.handler = new Handler(this.thread.getLooper());
        }
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                CachedDataLoader.this.storage = new PrefsStore<>(CachedDataLoader.this.config.getContext(), CachedDataLoader.this.name, CachedDataLoader.this.keyPrefix);
                CachedDataLoader.this.loadCachedData();
            }
        });
    }

    /**
     * Exceptions from parsing or saving are printed and leave cachedData null. The chosen value,
     * stored or default, is written back through prefsStore.save before it is published.
     */
    public final void loadCachedData() {
        this.cacheStore = new CacheTimestamp(this.config.getContext(), this.name, this.keySuffix, this.config.cacheDuration);
        PrefsStore<T> prefsStore = this.storage;
        ConfigLoader<?> parser = this.config.loader;
        T data = null;
        // storage is set only by the task posted in the constructor, so calling this before that
        // task has run throws.
        if (prefsStore == null) {
            throw new NullPointerException();
        }
        try {
            T loaded = null;
            if (prefsStore.store.contains(prefsStore.key)) {
                PrefStore store = prefsStore.store;
                String key = prefsStore.key;
                String saved;
                if (store.contains(key)) {
                    try {
                        saved = store.config.decodeValue(store.prefs.getString(store.config.encodeKey(key), ""));
                    } catch (Exception e) {
                        saved = null;
                    }
                } else {
                    saved = null;
                }
                if (saved != null && !saved.isEmpty()) {
                    loaded = (T) parser.parse(saved.getBytes());
                }
            }
            // fall back to a default value when nothing usable is stored
            if (loaded == null) {
                loaded = (T) parser.loadDefault();
            }
            prefsStore.save(loaded);
            data = loaded;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.cachedData = data;
    }

    @Override
    public T getData() {
        return this.cachedData;
    }

    @Override
    public ConfigCenter.Options getOptions() {
        return this.config;
    }

    @Override
    public void update(ConfigCenter.Options config) {
        this.config = config;
        loadCachedData();
    }

    @Override
    public void load() {
        if (this.handler == null) {
            this.handler = new Handler(this.thread.getLooper());
        }
        // Removing the listener before adding it keeps a single registration when load() runs more
        // than once.
        this.handler.postDelayed(this.refreshTask, 0L);
        ListenerRegistry registry = ListenerRegistry.getInstance();
        ListenerRegistry.Listener removed = this.listener;
        synchronized (registry.items) {
            registry.items.remove(removed);
        }
        ListenerRegistry registry2 = ListenerRegistry.getInstance();
        ListenerRegistry.Listener added = this.listener;
        synchronized (registry2.items) {
            registry2.items.add(added);
        }
    }
}
