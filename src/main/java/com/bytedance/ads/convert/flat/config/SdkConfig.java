/*
 * Holds process-wide settings in static fields that are set once when the class loads: a fixed
 * Options value, a default ConfigSet, a key string, the current config and a last timestamp.
 * config starts as the same object as defaultConfig and may be reassigned by callers, while
 * defaultConfig keeps the initial value. Options is an immutable flag-and-interval pair with value
 * equality.
 */
package com.bytedance.ads.convert.flat.config;

import com.bytedance.ads.convert.flat.event.ConfigSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.download.core.StringHelper;
import app.download.core.UiStringHelper;

public final class SdkConfig {
    public static final SdkConfig INSTANCE;
    public static final Options options;
    public static final ConfigSet defaultConfig;
    public static final String key;
    @NotNull
    public static ConfigSet config;
    /**
     * Volatile, so a write from one thread is seen by readers on other threads; it starts at -1.
     */
    public static volatile long lastTimestamp;

    static {
        SdkConfig instance = new SdkConfig();
        INSTANCE = instance;
        options = new Options(false, 200L);
        defaultConfig = new ConfigSet(false, null, null, null, 15);
        key = StringHelper.getString("");
        config = SdkConfig.defaultConfig;
        lastTimestamp = -1L;
    }

    public static final class Options {
        public final boolean enabled;
        public final long intervalMillis;

        public Options() {
            this(false, 0L, 3);
        }

        public Options(boolean enabled, long intervalMillis) {
            super();
            this.enabled = enabled;
            this.intervalMillis = intervalMillis;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof Options) {
                    Options other = (Options)obj;
                    if (this.enabled == other.enabled && this.intervalMillis == other.intervalMillis) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int a = this.enabled ? 1 : 0;
            long b = this.intervalMillis;
            // Folds the 64-bit interval into 32 bits by XOR of its two halves; for enabled true
            // and 200 ms this gives 1*31 + 200 = 231.
            return (a * 31 + (int)(b ^ (b >>> 32)));
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringHelper.getString(""));
            UiStringHelper.appendBooleanAndDecodedString(stringBuilder, this.enabled, "");
            stringBuilder.append(this.intervalMillis);
            stringBuilder.append(StringHelper.getString(""));
            return stringBuilder.toString();
        }

        public Options(boolean z, long j, int i) {
            // Each set bit in i swaps in a default: bit 1 forces enabled to false and bit 2 forces
            // intervalMillis to 200. The no-arg constructor passes mask 3, so it yields (false,
            // 200) and its 0L is ignored.
            this((i & 1) != 0 ? false : z, (i & 2) != 0 ? 200L : j);
        }
    }
    // Members that callers use and this piece lacks: plain values.
    public static java.lang.Object version;
    // (end of added members)
}
