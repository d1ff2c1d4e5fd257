// Stand-in for the ad SDK's model PageStyleInfo: fields its parsers read and write
package com.kwad.components.core.page.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class PageStyleInfo extends JsonParsable {
    public int adStyle;
    public int displayType;
}
