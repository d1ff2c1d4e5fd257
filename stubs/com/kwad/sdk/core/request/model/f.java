// Stand-in for the ad SDK's model f: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class f extends JsonParsable {
}
