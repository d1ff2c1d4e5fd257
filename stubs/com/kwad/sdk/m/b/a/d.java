// Stand-in for the ad SDK's model d: fields its parsers read and write
package com.kwad.sdk.m.b.a;

import com.kwad.sdk.core.response.json.JsonParsable;

public class d extends JsonParsable {
    public String name;
    public String aUH;
}
