// Stand-in for the ad SDK's model NativeBackTraceElement: fields its parsers read and write
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.json.JsonParsable;

public class NativeBackTraceElement extends JsonParsable {
    public String mBuildId;
    public String mPc;
}
