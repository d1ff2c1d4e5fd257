// Stand-in for the ad SDK's model JsHandlerParam: fields its parsers read and write
package com.kwad.components.core.webview.jshandler.DownloadProgressHandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsHandlerParam extends JsonParsable {
    public String value;
}
