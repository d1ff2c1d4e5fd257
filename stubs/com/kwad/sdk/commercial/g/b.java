// Stand-in for the ad SDK's model b: fields its parsers read and write
package com.kwad.sdk.commercial.g;

import com.kwad.sdk.core.response.json.JsonParsable;

public class b extends JsonParsable {
    public int status;
    public int Qu;
    public String url;
    public String atf;
    public String atm;
}
