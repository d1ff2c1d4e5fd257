// Stand-in for the ad SDK's model d: fields its parsers read and write
package com.kwad.sdk.core.webview.d.b;

import com.kwad.sdk.core.response.json.JsonParsable;

public class d extends JsonParsable {
}
