// Stand-in for the ad SDK's model ViewRect: fields its parsers read and write
package com.kwad.sdk.core.webview.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class ViewRect extends JsonParsable {
}
