/*
 * Eagerly created singleton that holds a Handler and an enabled flag. The flag is volatile, so a
 * write on one thread is seen by isEnabled on another.
 */
package app.download.core;

import android.os.Handler;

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
