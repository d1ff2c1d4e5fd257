// Stand-in for the ad SDK's model e: fields its parsers read and write
package com.kwad.sdk.m.b.a;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class e extends JsonParsable {
    public List<d> aUI;
}
