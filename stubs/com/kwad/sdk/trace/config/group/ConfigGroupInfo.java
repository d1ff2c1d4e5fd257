// Stand-in for the ad SDK's model ConfigGroupInfo: fields its parsers read and write
package com.kwad.sdk.trace.config.group;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.trace.data.model.KeyValueInfo;

import java.util.List;

public class ConfigGroupInfo extends JsonParsable {
    public int groupId;
    public List<KeyValueInfo> keyValueInfos;
}
