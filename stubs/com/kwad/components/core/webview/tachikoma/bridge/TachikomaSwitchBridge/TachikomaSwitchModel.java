// Stand-in for the ad SDK's model TachikomaSwitchModel: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.bridge.TachikomaSwitchBridge;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaSwitchModel extends JsonParsable {
    public boolean enabled;
    public int value;
}
