// Stand-in for the location a host app may hand to the ad SDK: its latitude and longitude.
package com.bytedance.sdk.openadsdk.api.model.location;

public class LocationResponse {
    public final double latitude;
    public final double longitude;

    public LocationResponse(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
