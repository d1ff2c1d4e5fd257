// Stand-in for the ad SDK's model AdBehaviorStats: fields its parsers read and write
package com.kwad.sdk.utils.stats;

import com.kwad.sdk.core.response.json.JsonParsable;

public class AdBehaviorStats extends JsonParsable {
    public int primaryStat;
    public int secondaryStat;
    public int tertiaryStat;
}
