// Stand-in for the ad SDK's model KGeoInfo: fields its parsers read and write
package com.kwad.sdk.kgeo;

import com.kwad.sdk.core.response.json.JsonParsable;

public class KGeoInfo extends JsonParsable {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
