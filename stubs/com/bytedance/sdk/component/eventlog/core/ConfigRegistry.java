// Stand-in for the ad SDK's event-log channel registry: no SDK registers a log channel, so a channel has no cipher.
package com.bytedance.sdk.component.eventlog.core;

import com.bytedance.sdk.component.cache.api.CacheCipher;

public class ConfigRegistry {
    private static final ConfigRegistry EMPTY = new ConfigRegistry();

    public static ConfigRegistry forChannel(String name) {
        return EMPTY;
    }

    public CacheCipher getCipher() {
        return null;
    }
}
