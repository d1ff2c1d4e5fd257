// Stand-in for the ad SDK's answer to a page's data request
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebCardGetDataResponse extends JsonParsable {
    public String data;
}
