// Stand-in for the mediation SDK's ad-network item of a slot: its key and whether it is on.
package com.bytedance.msdk.core.adinfo;

public class AdnSlotItem {
    private final String key;
    private final boolean enabled;

    public AdnSlotItem(String key, boolean enabled) {
        this.key = key;
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
