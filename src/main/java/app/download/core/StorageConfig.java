/*
 * Holds a shared instance slot, a fixed cache directory and two volatile flags.
 */
package app.download.core;

import java.io.File;

public final class StorageConfig {

    public static volatile StorageConfig instance;

    public static final File cacheDir = new File(StringHelper.getString(""));

    public volatile boolean enabled = true;
    public volatile int state;
}
