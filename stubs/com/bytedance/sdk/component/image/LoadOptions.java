// Stand-in for the ad SDK's LoadOptions: called members only, plain values (no ad, no fill).
package com.bytedance.sdk.component.image;

public class LoadOptions {
    public boolean isBitmapCacheEnabled() { return false; }
    public boolean isBytesCacheEnabled() { return false; }
    public boolean isDiskCacheEnabled() { return false; }
    public boolean useAllCaches() { return false; }
}
