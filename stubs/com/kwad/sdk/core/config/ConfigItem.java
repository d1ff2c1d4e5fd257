// Stand-in for the ad SDK's model ConfigItem: fields its parsers read and write
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ConfigItem extends JsonParsable {
    public int intValue1;
    public int intValue2;
    public int intValue3;
    public int intValue4;
}
