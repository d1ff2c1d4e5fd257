// Stand-in for the ad SDK's model AdVideoPreCacheConfig: fields its parsers read and write
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdVideoPreCacheConfig extends JsonParsable {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
