// Stand-in for the ad SDK's model SplashSkipViewModel: fields its parsers read and write
package com.kwad.components.ad.splashscreen.local;

import com.kwad.sdk.core.response.json.JsonParsable;

public class SplashSkipViewModel extends JsonParsable {
    public int skipSecond;
}
