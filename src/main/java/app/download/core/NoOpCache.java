package app.download.core;

import java.io.File;

public class NoOpCache implements CacheStore {
    public NoOpCache() {
    }

    @Override
    public void write(Key2 key, CacheStore.WriteCallback callback) {
    }

    @Override
    public File getCacheFile(Key2 key) {
        return null;
    }

    public void delete(Key2 key) {
    }
}
