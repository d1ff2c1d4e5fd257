// Stand-in for the ad SDK's model WebViewPageInfo: fields its parsers read and write
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewPageInfo extends JsonParsable {
    public String url;
    public String title;
    public String params;
}
