// Stand-in for the conversion SDK's local data report settings: whether the report is on (its other settings are read by nothing here).
package com.bytedance.ads.convert.flat.event;

public final class ConfigSet {
    public final boolean enabled;

    public ConfigSet(boolean enabled, Object reportUrl, Object reportKeys, Object reportExtra) {
        this.enabled = enabled;
    }

    /** The settings with the defaults (off, none) for the arguments whose bit is set in defaults. */
    public ConfigSet(boolean enabled, Object reportUrl, Object reportKeys, Object reportExtra, int defaults) {
        this((defaults & 1) == 0 && enabled, reportUrl, reportKeys, reportExtra);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConfigSet && ((ConfigSet) obj).enabled == enabled;
    }

    @Override
    public int hashCode() {
        return enabled ? 1 : 0;
    }
}
