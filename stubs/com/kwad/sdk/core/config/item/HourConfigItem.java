// Stand-in for the ad SDK's model HourConfigItem: fields its parsers read and write
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.json.JsonParsable;

public class HourConfigItem extends JsonParsable {

    public static class StringPairConfig extends JsonParsable {
        public String first;
        public String second;
    }
}
