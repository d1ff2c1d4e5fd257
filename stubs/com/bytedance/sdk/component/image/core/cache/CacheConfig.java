// Stand-in for the ad SDK image loader's cache settings: memory and disk sizes, which caches are on, and the disk folder.
package com.bytedance.sdk.component.image.core.cache;

import java.io.File;

public class CacheConfig {
    public final int memorySize;
    public final int bytesSize;
    public final long diskSize;
    public final boolean memoryEnabled;
    public final boolean diskEnabled;
    public final File diskDir;

    public CacheConfig(int memorySize, int bytesSize, long diskSize, boolean memoryEnabled, boolean diskEnabled, File diskDir) {
        this.memorySize = memorySize;
        this.bytesSize = bytesSize;
        this.diskSize = diskSize;
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
        this.diskDir = diskDir;
    }
}
