// Stand-in for the ad SDK's DeepLinkHandler: only the models its parsers read and write
package com.kwad.components.core.webview.bridge;

import com.kwad.sdk.core.response.json.JsonParsable;

public class DeepLinkHandler {
    public static class DeepLinkInfo extends JsonParsable {
        public String url;
        public String packageName;
    }
}
