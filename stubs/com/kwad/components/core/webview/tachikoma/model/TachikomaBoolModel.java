// Stand-in for the ad SDK's model TachikomaBoolModel: fields its parsers read and write
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class TachikomaBoolModel extends JsonParsable {
    public boolean value;
}
