// Stand-in for the ad SDK's model AdTemplateHolder: fields its parsers read and write
package com.kwad.sdk.core.webview.bridge.model;

import com.kwad.sdk.core.response.json.JsonParsable;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdTemplateHolder extends JsonParsable {
    public AdTemplate adTemplate;
    public String templateExtra;
    public String extra;
}
