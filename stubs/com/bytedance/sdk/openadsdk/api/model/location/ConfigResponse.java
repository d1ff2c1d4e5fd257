// Stand-in for the host app's location settings for the ad SDK: this app hands in no location and lets the SDK use no
// system location service.
package com.bytedance.sdk.openadsdk.api.model.location;

public class ConfigResponse {
    public boolean useSystemLocation() {
        return false;
    }

    public LocationResponse getLocation() {
        return null;
    }
}
