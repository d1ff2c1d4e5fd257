// Stand-in for the ad SDK's model JavaBackTraceElement: fields its parsers read and write
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.json.JsonParsable;

public class JavaBackTraceElement extends JsonParsable {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
