// Stand-in for the ad SDK's model Backtrace: fields its parsers read and write
package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class Backtrace extends JsonParsable {
    public List<BackTraceElement> mBacktraces;
    public int mFrame;
}
