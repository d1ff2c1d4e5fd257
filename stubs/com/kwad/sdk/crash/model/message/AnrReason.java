// Stand-in for the ad SDK's model AnrReason: fields its parsers read and write
package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AnrReason extends JsonParsable {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
