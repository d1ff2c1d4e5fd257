// Stand-in for the ad SDK's PackageInfoHandler: only the models its parsers read and write
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class PackageInfoHandler {
    public static class PackageInfoParams extends JsonParsable {
        public String packageName;
    }
}
