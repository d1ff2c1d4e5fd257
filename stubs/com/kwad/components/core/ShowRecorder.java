// Stand-in for the ad SDK's model ShowRecorder: fields its parsers read and write
package com.kwad.components.core;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ShowRecorder extends JsonParsable {

    public static class ShowRecord extends JsonParsable {
        public int showCount;
        public long lastTime;
    }
}
