/*
 * Immutable value that pairs a ConfigSet with an enabled flag, with field-based equals and
 * hashCode and a mask constructor that fills in defaults.
 */
package com.bytedance.ads.convert.flat.payload;

import com.bytedance.ads.convert.flat.event.ConfigSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.download.core.KotlinChecks;
import app.download.core.StringHelper;

public final class CollectOptions {
    @NotNull
    public final ConfigSet config;
    public final boolean enabled;

    public CollectOptions() {
        // Passes a null config with mask 3, so the mask constructor replaces it with a new default
        // ConfigSet before the checking constructor runs.
        this(null, false, 3);
    }

    public CollectOptions(@NotNull ConfigSet config, boolean enabled) {
        KotlinChecks.checkNotNullParameter(config, StringHelper.getString(""));
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof CollectOptions) {
                CollectOptions collectOptions = (CollectOptions)obj;
                if (!KotlinChecks.areEqual(this.config, collectOptions.config) || this.enabled != collectOptions.enabled) {
                    return false;
                }
                else {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ConfigSet localDataReportConfig = this.config;
        int i = ((localDataReportConfig != null ? localDataReportConfig.hashCode() : 0) * 31);
        boolean flag = this.enabled;
        int z = flag ? 1 : 0;
        // Config hash times 31, plus 1 when enabled and 0 otherwise; a config hash of 10 with
        // enabled true gives 311.
        return i + (z != 0 ? 1 : z);
    }

    @Override
    @NotNull
    public String toString() {
        String string_intro = StringHelper.getString("");
        return string_intro + this.config + StringHelper.getString("") + this.enabled + StringHelper.getString("");
    }

    public CollectOptions(ConfigSet configset, boolean z, int e) {
        // Bit 1 of e swaps in a fresh ConfigSet built with the same arguments as
        // SdkConfig.defaultConfig, and bit 2 forces enabled to false.
        this((e & 1) != 0 ? new ConfigSet(false, null, null, null, 15) : configset, (e & 2) != 0 ? false : z);
    }
}
