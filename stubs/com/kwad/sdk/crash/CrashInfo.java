// Stand-in for the ad SDK's model CrashInfo: fields its parsers read and write
package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.json.JsonParsable;
import java.util.List;

public class CrashInfo extends JsonParsable {
    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;
    public double ratio;
}
