// Stand-in for the mediation SDK's privacy config that the host app hands in: no adapter lists, no data collection.
package com.bytedance.sdk.openadsdk.mediation.init.config.custom.data;

import java.util.List;

public class PrivacyConfig {
    public List<String> allowedAdapters;
    public List<String> disallowedAdapters;
    public boolean dataCollectionAllowed;
    public boolean personalized = true;
    public boolean adAllowed = true;

    public List<String> getAllowedAdapters() {
        return allowedAdapters;
    }

    public List<String> getDisallowedAdapters() {
        return disallowedAdapters;
    }

    public boolean isDataCollectionAllowed() {
        return dataCollectionAllowed;
    }

    public boolean isPersonalized() {
        return personalized;
    }

    public boolean isAdAllowed() {
        return adAllowed;
    }
}
