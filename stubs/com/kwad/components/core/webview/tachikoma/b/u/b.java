// Stand-in for the ad SDK's model b: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.b.u;

import com.kwad.sdk.core.response.json.JsonParsable;

public class b extends JsonParsable {
    public int status;
    public int errorCode;
    public String errorMsg;
}
