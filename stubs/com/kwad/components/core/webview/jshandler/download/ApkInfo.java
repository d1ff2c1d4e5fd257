// Stand-in for the ad SDK's model ApkInfo: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.download;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ApkInfo extends JsonParsable {
    public String appName;
    public String packageName;
}
