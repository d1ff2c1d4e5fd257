package app.download.core;

import android.os.Handler;

/** Whether a finished download whose archive holds another package is dropped and its task told it is done (off unless switched on). */
public class ConfigManager {

    private static final ConfigManager instance = new ConfigManager();

    public Handler mainHandler;
    public volatile boolean enabled;

    public static ConfigManager getInstance() {
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
