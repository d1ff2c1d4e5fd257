// Stand-in for the ad SDK's model b: fields its parsers read and write
package com.kwad.components.ad.reward.d;

import com.kwad.sdk.core.response.json.JsonParsable;

public class b extends JsonParsable {
    public long hi;
    public int sa;
}
