// Stand-in for the ad SDK's access to the device sampling settings in its fetched config; no config is fetched here
package com.kwad.sdk.utils;

import com.kwad.sdk.device.info.SampleConfig;
import com.kwad.sdk.device.info.ThresholdConfig;

public final class ConfigHelper {
    private ConfigHelper() {
    }

    public static SampleConfig getSampleConfig() {
        return null;
    }

    public static ThresholdConfig getThresholdConfig() {
        return null;
    }
}
