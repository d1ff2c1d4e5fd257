// Stand-in for the ad SDK's keyed config entry and its int pair model
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParsable;

public class KeyConfigItem extends JsonParsable {
    private final String key;

    public KeyConfigItem(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static class IntPairConfig extends JsonParsable {
        public int first;
        public int second;
    }
}
