// Stand-in for the ad SDK's model SplashExtraDataImpl: fields its parsers read and write
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.json.JsonParsable;

public class SplashExtraDataImpl extends JsonParsable {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
