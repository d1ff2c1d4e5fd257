// Stand-in for the ad SDK image loader: which caches a load uses.
package com.bytedance.sdk.component.image;

public class LoadOptions {
    public boolean bitmapCacheEnabled;
    public boolean bytesCacheEnabled;
    public boolean diskCacheEnabled;
    public boolean allCaches;

    public boolean isBitmapCacheEnabled() {
        return bitmapCacheEnabled;
    }

    public boolean isBytesCacheEnabled() {
        return bytesCacheEnabled;
    }

    public boolean isDiskCacheEnabled() {
        return diskCacheEnabled;
    }

    public boolean useAllCaches() {
        return allCaches;
    }
}
