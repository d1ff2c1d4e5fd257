// Stand-in for the ad SDK's model KeyValueInfo: fields its parsers read and write
package com.kwad.sdk.trace.data.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class KeyValueInfo extends JsonParsable {
    public String key;
    public int value;
}
