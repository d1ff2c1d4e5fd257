// Stand-in for the ad SDK's TachikomaSwitchBridge: only the models its parsers read and write
package com.kwad.components.core.webview.tachikoma.bridge;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaSwitchBridge {
    public static class TachikomaSwitchModel extends JsonParsable {
        public boolean enabled;
        public int value;
    }
}
