// Stand-in for the ad SDK's model DeepLinkInfo: fields its parsers read and write
package com.kwad.components.core.webview.bridge.DeepLinkHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DeepLinkInfo extends JsonParsable {
    public String url;
    public String packageName;
}
