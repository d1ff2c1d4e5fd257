// Stand-in for the ad SDK's model StreamInfoModel: fields its parsers read and write
package com.kwad.components.core.request.model.StreamRequest;

import com.kwad.sdk.core.response.json.JsonParsable;

public class StreamInfoModel extends JsonParsable {
    public int streamType;
    public int streamSource;
    public int streamIndex;
    public int streamFlag;
}
