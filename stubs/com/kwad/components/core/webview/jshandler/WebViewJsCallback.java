// Stand-in for the ad SDK's callback into a web page's script: sends a model to the page as JSON.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.json.JsonParsable;

public interface WebViewJsCallback {

    void sendToJs(JsonParsable data);
}
