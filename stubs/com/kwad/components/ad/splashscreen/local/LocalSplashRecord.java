// Stand-in for the ad SDK's model LocalSplashRecord: fields its parsers read and write
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.json.JsonParsable;

public class LocalSplashRecord extends JsonParsable {
    public long timestamp;
    public int showCount;
}
