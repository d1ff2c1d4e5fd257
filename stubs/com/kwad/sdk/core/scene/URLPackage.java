// Stand-in for the ad SDK's model URLPackage: fields its parsers read and write
package com.kwad.sdk.core.scene;

import com.kwad.sdk.core.response.json.JsonParsable;

public class URLPackage extends JsonParsable {
    public int page;
    public String identity;
}
