// Stand-in for the ad SDK's model PageInfo: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class PageInfo extends JsonParsable {
    public int pageType;
}
