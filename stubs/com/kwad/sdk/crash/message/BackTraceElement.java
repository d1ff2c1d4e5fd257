// Stand-in for the ad SDK's model BackTraceElement: fields its parsers read and write
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.json.JsonParsable;

public class BackTraceElement extends JsonParsable {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
