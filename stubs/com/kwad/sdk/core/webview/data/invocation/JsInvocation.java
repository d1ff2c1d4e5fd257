// Stand-in for the ad SDK's model of a call the page makes; its fields are read by the SDK's own handlers only
package com.kwad.sdk.core.webview.data.invocation;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JsInvocation extends JsonParsable {
}
