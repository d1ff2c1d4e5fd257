// Stand-in for the ad SDK's model PackageInfoParams: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.PackageInfoHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class PackageInfoParams extends JsonParsable {
    public String packageName;
}
