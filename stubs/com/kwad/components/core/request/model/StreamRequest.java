// Stand-in for the ad SDK's StreamRequest: only the models its parsers read and write
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class StreamRequest {
    public static class StreamInfoModel extends JsonParsable {
        public int streamType;
        public int streamSource;
        public int streamIndex;
        public int streamFlag;
    }
}
