package app.download.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

public class CachedDataLoader<T extends Tag> implements DataLoader {
    public T cachedData;
    public DataSource.Config<T> config;
    public String keyPrefix = StringHelper.getString("");
    public String keySuffix = StringHelper.getString("");
    public String name;
    public PrefsStore<T> storage;
    public Handler handler;
    public HandlerThread thread;
    public Runnable refreshTask = new Runnable() {
        @Override
        public final void run() {
            CacheTimestamp stamp = CachedDataLoader.this.cacheStore;
            long now = System.currentTimeMillis();
            SecurePrefs store = stamp.store;
            String key = stamp.key;
            long lastUpdate = 0L;
            if (store.contains(key)) {
                try {
                    String saved = store.codec.decode(store.sharedPreferences.getString(store.codec.encodeKey(key), ""));
                    if (saved != null) {
                        lastUpdate = Long.parseLong(saved);
                    }
                } catch (Exception e) {
                }
            }
            // refresh only once the stored timestamp is older than the allowed age
            if (now - lastUpdate > stamp.maxAge) {
                DataSource.Config<T> config = CachedDataLoader.this.config;
                byte[] bytes = config.fetcher.fetch(config.url);
                if (bytes != null && bytes.length > 0) {
                    T result = CachedDataLoader.this.config.parser.parse(bytes);
                    if (result != null) {
                        CachedDataLoader.this.cachedData = result;
                        CachedDataLoader.this.storage.save(result);
                        CacheTimestamp updated = CachedDataLoader.this.cacheStore;
                        long updateTime = System.currentTimeMillis();
                        SecurePrefs updatedStore = updated.store;
                        SharedPreferences.Editor editor = updatedStore.sharedPreferences.edit();
                        editor.putString(updatedStore.codec.encodeKey(updated.key), updatedStore.codec.encode(Long.toString(updateTime)));
                        editor.apply();
                    }
                    DataSource.Callback callback = CachedDataLoader.this.config.callback;
                    if (callback != null) {
                        if (result != null) {
                            callback.onResult(0, CachedDataLoader.this.name);
                        } else {
                            callback.onResult(2, StringConcat.concat(new StringBuilder(), CachedDataLoader.this.name, ""));
                        }
                    }
                } else {
                    DataSource.Callback callback = CachedDataLoader.this.config.callback;
                    if (callback != null) {
                        callback.onResult(1, StringConcat.concat(new StringBuilder(), CachedDataLoader.this.name, ""));
                    }
                }
            }
            CachedDataLoader.this.handler.removeCallbacks(this);
            CachedDataLoader.this.handler.postDelayed(this, CachedDataLoader.this.config.refreshInterval);
        }
    };
    public CacheTimestamp cacheStore;
    public ListenerRegistry.Listener listener = new LoaderCallback();

    public CachedDataLoader(String name, HandlerThread handlerThread, DataSource.Config<T> config) {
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

    public final void loadCachedData() {
        this.cacheStore = new CacheTimestamp(this.config.getContext(), this.name, this.keySuffix, this.config.cacheTime);
        PrefsStore<T> prefsStore = this.storage;
        DataParser<T> parser = this.config.parser;
        T data = null;
        if (prefsStore == null) {
            throw new NullPointerException();
        }
        try {
            T loaded = null;
            if (prefsStore.store.contains(prefsStore.key)) {
                SecurePrefs store = prefsStore.store;
                String key = prefsStore.key;
                String saved;
                if (store.contains(key)) {
                    try {
                        saved = store.codec.decode(store.sharedPreferences.getString(store.codec.encodeKey(key), ""));
                    } catch (Exception e) {
                        saved = null;
                    }
                } else {
                    saved = null;
                }
                if (saved != null && !saved.isEmpty()) {
                    loaded = parser.parse(saved.getBytes());
                }
            }
            // fall back to a default value when nothing usable is stored
            if (loaded == null) {
                loaded = parser.createDefault();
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
    public DataSource.Config getConfig() {
        return this.config;
    }

    @Override
    public void setConfig(DataSource.Config config) {
        this.config = config;
        loadCachedData();
    }

    @Override
    public void start() {
        if (this.handler == null) {
            this.handler = new Handler(this.thread.getLooper());
        }
        this.handler.postDelayed(this.refreshTask, 0L);
        ListenerRegistry registry = ListenerRegistry.getInstance();
        ListenerRegistry.Listener removed = this.listener;
        synchronized (registry.listeners) {
            registry.listeners.remove(removed);
        }
        ListenerRegistry registry2 = ListenerRegistry.getInstance();
        ListenerRegistry.Listener added = this.listener;
        synchronized (registry2.listeners) {
            registry2.listeners.add(added);
        }
    }
}
