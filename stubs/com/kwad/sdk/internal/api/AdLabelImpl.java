// Stand-in for the ad SDK's model AdLabelImpl: fields its parsers read and write
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdLabelImpl extends JsonParsable {
    public int thirdAge;
    public int thirdGender;
    public String thirdInterest;
    public String prevTitle;
    public String postTitle;
    public String historyTitle;
    public String channel;
    public long cpmBidFloor;
}
