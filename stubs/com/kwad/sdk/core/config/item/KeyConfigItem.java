// Stand-in for the ad SDK's model KeyConfigItem: fields its parsers read and write
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParsable;

public class KeyConfigItem extends JsonParsable {

    public static class IntPairConfig extends JsonParsable {
        public int first;
        public int second;
    }
}
