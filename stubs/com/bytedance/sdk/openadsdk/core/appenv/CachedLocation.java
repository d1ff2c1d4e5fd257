// Stand-in for the ad SDK's cached device location: latitude, longitude and when it was taken.
package com.bytedance.sdk.openadsdk.core.appenv;

public class CachedLocation {
    public final float latitude;
    public final float longitude;
    public final long timestamp;

    public CachedLocation(float latitude, float longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }
}
