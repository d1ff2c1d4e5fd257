// Stand-in for the ad SDK's model g: fields its parsers read and write
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.json.JsonParsable;

public class g extends JsonParsable {
    public String aGh;
    public String aGi;
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
}
