// Stand-in for the ad SDK's model WebViewCommandInfo: fields its parsers read and write
package com.kwad.components.core.webview.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class WebViewCommandInfo extends JsonParsable {
    public String command;
    public String callback;
    public int type;
    public String data;
}
